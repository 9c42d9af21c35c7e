/*
 * Rebuilds an exception from this package under this class's own loader and throws the copy,
 * keeping its code, message and cause. In every other case handler returns normally and the caller
 * handles the original.
 */
package com.velberio.exception;

/**
 * 异常转换：实现类由Loader的类加载器加载，其抛出的异常类与调用方的异常类不是同一个类，
 * 这里将其转换为调用方类加载器中同名的异常类后抛出。
 */
public class ExeptionTrans {

    private static final String PACKAGE = "com.velberio.exception.";

    private ExeptionTrans() {
    }

    /**
     * 同名异常类存在时抛出本类加载器中的该异常（错误码与信息不变），否则直接返回，由调用方包装。
     * @param e 实现类抛出的异常
     */
    public static void handler(Throwable e) {
        // The prefix test also admits subpackages. Null and exceptions from other packages return
        // at once.
        if (e == null || !e.getClass().getName().startsWith(PACKAGE)) {
            return;
        }
        RuntimeException own;
        try {
            Class<?> ownClass = Class.forName(e.getClass().getName(), true, ExeptionTrans.class.getClassLoader());
            String code = (String) e.getClass().getMethod("getCode").invoke(e);
            own = (RuntimeException) ownClass.getConstructor(String.class, String.class, Throwable.class)
                    .newInstance(code, e.getMessage(), e.getCause());
        } catch (ReflectiveOperationException | ClassCastException ex) {
            return;
        }
        throw own;
    }
}
