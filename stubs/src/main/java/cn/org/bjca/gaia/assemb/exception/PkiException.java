/*
 * Stand-in for BJCA Gaia (cn.org.bjca.gaia.assemb), which is not served by any package registry.
 * Only the members this library calls are here, doing their work with Bouncy Castle.
 */
package cn.org.bjca.gaia.assemb.exception;

public class PkiException extends Exception {

    private static final long serialVersionUID = 1L;

    public PkiException(String message) {
        super(message);
    }

    public PkiException(String message, Throwable cause) {
        super(message, cause);
    }
}
