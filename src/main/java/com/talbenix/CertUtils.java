/*
 * Offers certificate, key-pair, signing, PKCS#7 and timestamp operations through a singleton
 * facade over a class loaded by name from Loader's class loader. The constructor installs that
 * loader as the thread context loader, loads com.talbenix.CertUtilsImpl, and keeps the object from
 * its static getInstance in impl. Each public method looks up the same-named public method with
 * matching String parameters on impl, invokes it and casts the result to String. Reflection
 * failures become RuntimeException. An exception thrown inside the implementation goes first to
 * ExeptionTrans.handler and, if that returns, is rethrown wrapped in a RuntimeException.
 */
package com.talbenix;

import com.velberio.exception.ExeptionTrans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import xjyb.jarinjarloader.Loader;

/**
 * 证书API工具类
 */
public class CertUtils {

    private CertUtils() {
        try {
            // Sets the context class loader of whichever thread first calls getInstance, and
            // leaves it set afterwards.
            Thread.currentThread().setContextClassLoader(Loader.getClassLoader());
            // Passing false defers static initialization of the class until getInstance is invoked
            // on it below.
            Class<?> c = Class.forName("com.talbenix.CertUtilsImpl" , false ,Loader.getClassLoader());
            Method getInstanceMethod = c.getMethod("getInstance");
            // A null target only works if getInstance is static. The result is kept as a plain
            // Object, so every later call has to go through reflection.
            impl = getInstanceMethod.invoke(null);
        } catch (Exception e) {
        	// This runs during Holder's class initialization, so the first getInstance call fails
        	// with ExceptionInInitializerError and later calls with NoClassDefFoundError.
        	throw new RuntimeException("初始化出错", e);
        }
    }


    /**
     * The holder idiom builds the single instance lazily on the first getInstance call, and JVM
     * class initialization ensures it is constructed once even across threads.
     */
    private static class Holder {
       private static final CertUtils INSTANCE = new CertUtils();
    }
    public static final CertUtils getInstance() {
        return Holder.INSTANCE;
    }


    // 具体实现
    private static Object impl;

    /**
     * 初始化P10结构
     * @param dn 用户信息
     * @param publicKey 公钥
     * @return
     */
    public String initP10(String dn, String publicKey) {
    	try {
			// getMethod finds only public methods, inherited ones included, whose parameters are
			// exactly two Strings. The lookup is repeated on every call.
			Method method = impl.getClass().getMethod("initP10", String.class, String.class);
			// A non-String result makes the cast throw ClassCastException, which none of the catch
			// clauses handle.
			return (String) method.invoke(impl, dn, publicKey);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			// Reached only when handler returns normally; the wrapped exception is the
			// implementation's cause, not the InvocationTargetException.
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 生成包含公钥和签名的成品P10结构
     * @param dn 用户信息
     * @param publicKey 公钥
     * @param sm2Sign 签名数据
     * @return
     */
    public String generaterP10(String dn, String publicKey, String sm2Sign) {
    	try {
			// The arguments are passed positionally as dn, publicKey, sm2Sign, so they must follow
			// the implementation's parameter order.
			Method method = impl.getClass().getMethod("generaterP10", String.class, String.class, String.class);
			return (String) method.invoke(impl, dn, publicKey, sm2Sign);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 生成摘要并返回摘要数据
     * @param reqDoc 待计算的数据
     * @param cert 证书
     * @return
     */
    public String hashCalc(String reqDoc, String cert) {
    	try {
			Method method = impl.getClass().getMethod("hashCalc", String.class, String.class);
			return (String) method.invoke(impl, reqDoc, cert);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 使用P12证书加密数据
     * @param p12Cert P12证书
     * @param oriData 原始数据
     * @return
     */
    public String getEncData(String p12Cert, String oriData) {
    	try {
			Method method = impl.getClass().getMethod("getEncData", String.class, String.class);
			return (String) method.invoke(impl, p12Cert, oriData);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }



    /**
     * 生成密钥对
     * @return
     */
    public String genKeyPairs() {
    	try {
			// The lookup names no parameter types, so it finds only a no-argument method and
			// invoke passes nothing.
			Method method = impl.getClass().getMethod("genKeyPairs");
			return (String) method.invoke(impl);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 生成签名
     * @param privateKey 私钥
     * @param hash 摘要信息
     * @return
     */
    public String signHash(String privateKey, String hash) {
    	try {
			Method method = impl.getClass().getMethod("signHash", String.class, String.class);
			return (String) method.invoke(impl, privateKey, hash);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 生成pkcs7数字包络封装
     * @param newP10 证书请求
     * @param cst 证书
     * @param privateKey 私钥
     * @return
     */
    public String genPkcs7(String newP10, String cst, String privateKey)  {
    	try {
			// None of these wrappers declares a checked exception, so checked exceptions from the
			// implementation reach callers only inside RuntimeException.
			Method method = impl.getClass().getMethod("genPkcs7", String.class, String.class, String.class);
			return (String) method.invoke(impl, newP10, cst, privateKey);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 私钥解密
     * @param signCertPrivateKey
     * @param encPrivateKey
     * @return
     */
    public String decryptPrivateKey(String signCertPrivateKey, String encPrivateKey) {
    	try {
			Method method = impl.getClass().getMethod("decryptPrivateKey", String.class, String.class);
			return (String) method.invoke(impl, signCertPrivateKey, encPrivateKey);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 时间戳请求数据封装
     * @param requestType 请求类型
     * @param hashAlgorithm 哈希算法标识
     * @param inData 输入数据
     * @return
     */
    public String createTsRequest(String requestType, String hashAlgorithm, String inData) {
    	try {
			Method method = impl.getClass().getMethod("createTsRequest", String.class, String.class, String.class);
			// The three strings are passed through unvalidated; requestType and hashAlgorithm are
			// not checked against any list here.
			return (String) method.invoke(impl, requestType, hashAlgorithm, inData);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 验证TS时间戳的有效性
     * @param timestampResponse 时间戳响应数据
     * @param hashAlgorithm 哈希算法
     * @param signAlgorithm 签名算法
     * @return
     */
    public String verifyTsValidity(String timestampResponse, String hashAlgorithm, String signAlgorithm) {
    	try {
			Method method = impl.getClass().getMethod("verifyTsValidity", String.class, String.class, String.class);
			// The verdict comes back as a String rather than a boolean, so callers must interpret
			// the returned text.
			return (String) method.invoke(impl, timestampResponse, hashAlgorithm, signAlgorithm);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 获取TS响应数据中的信息
     * @param timestampResponse
     * @return
     */
    public String getTsInfo(String timestampResponse) {
    	try {
			Method method = impl.getClass().getMethod("getTsInfo", String.class);
			return (String) method.invoke(impl, timestampResponse);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 获取TS响应信息中指定项的关键数据
     * @param timestampResponse
     * @param itemNumber
     * @return
     */
    public String getTsDetail(String timestampResponse, String itemNumber) {
    	try {
			Method method = impl.getClass().getMethod("getTsDetail", String.class, String.class);
			// itemNumber is forwarded as a String and is neither parsed nor range-checked here.
			return (String) method.invoke(impl, timestampResponse, itemNumber);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 从签名数据中获取签名时间
     * @param signture
     * @return
     */
    public String getSignTime(String signture) {
    	try {
			Method method = impl.getClass().getMethod("getSignTime", String.class);
			// Takes one String argument, so the lookup matches only a single-String method named
			// getSignTime.
			return (String) method.invoke(impl, signture);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 获取证书的DN
     * @param cert
     * @return
     */
    public String getCertDn(String cert) {
    	try {
			Method method = impl.getClass().getMethod("getCertDn", String.class);
			// Like getSignTime, this is a single-String lookup. A missing method surfaces only at
			// call time as RuntimeException, not at construction.
			return (String) method.invoke(impl, cert);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }


    /**
     * 用户签名验签-- PKCS1格式验证签名
     * @param reqDoc 待签名验签的数据
     * @param cert 签名证书
     * @param sign 签名数据
     * @return
     */
    public String rsaSignVerifyP1(String reqDoc, String cert, String sign){
    	try {
			Method method = impl.getClass().getMethod("rsaSignVerifyP1", String.class, String.class, String.class);
			// The verification outcome is a String as with verifyTsValidity. A reflection failure
			// throws instead of reporting a failed verification.
			return (String) method.invoke(impl, reqDoc, cert, sign);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
			throw new RuntimeException("调用出错", e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
    }
}
