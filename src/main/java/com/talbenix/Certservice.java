/*
 * Exposes certificate, seal, signing, key and messaging operations as String-only methods that
 * forward each call by reflection to one delegate object, which the private constructor obtains
 * from CertserviceImpl.getInstance() through the class loader returned by Loader.getClassLoader().
 * The holder-based singleton stores that delegate in the static impl field, so getInstance() must
 * succeed before any forwarder runs. Every forwarder looks up the same-named public method on
 * impl's runtime class, passes its String arguments in declared order and casts the result to
 * String. Reflection errors become RuntimeException with message 调用出错; delegate exceptions go to
 * ExeptionTrans.handler, then are rethrown wrapped.
 */
package com.talbenix;

import com.velberio.exception.ExeptionTrans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import xjyb.jarinjarloader.Loader;

/**
 * 通过反射封装 CertserviceImpl 中的方法，并统一处理异常
 * 
 * ca调用接口
 *
 */
public class Certservice {
    /**
     * Holds the delegate returned by the reflective getInstance call; it is written only in the
     * constructor and read by every forwarder through impl.getClass(), so methods are resolved
     * against the runtime class of whatever object that call returned, which may be
     * CertserviceImpl itself or a subclass of it.
     */
    private static Object impl;

    /**
     * Runs at most once through Holder, since the constructor is private and Holder is its only
     * caller in this class.
     */
    private Certservice() {
        try {
            // Changes the context class loader of whichever thread triggers the first getInstance
            // call, before the class is loaded, and leaves it set afterwards; other threads keep
            // their own context loader.
            Thread.currentThread().setContextClassLoader(Loader.getClassLoader());
            // Passing false defers static initialisation of the loaded class; it happens when
            // getInstance is invoked below, because invoking a static method initialises its
            // class. The name is resolved through Loader's class loader rather than the loader of
            // this class.
            Class<?> implClass = Class.forName("com.talbenix.CertserviceImpl", false, Loader.getClassLoader());
            // getMethod finds only a public method named getInstance with no parameters, including
            // one inherited from a superclass; if none exists, NoSuchMethodException is raised and
            // caught below.
            Method getInstanceMethod = implClass.getMethod("getInstance");
            // The null target works only for a static method; for an instance method invoke throws
            // NullPointerException, which the catch below also wraps. A null return would be
            // stored as is and make every forwarder fail with NullPointerException at
            // impl.getClass(), which their catches do not handle.
            impl = getInstanceMethod.invoke(null);
        } catch (Exception e) {
            // Any failure from the three steps above lands here. Because this constructor runs
            // inside Holder's static initialiser, the first getInstance caller sees
            // ExceptionInInitializerError and later calls fail with NoClassDefFoundError, so the
            // load is not retried within the same class loader.
            throw new RuntimeException("初始化出错", e);
        }
    }

    /**
     * Initialization-on-demand holder: the JVM initialises Holder, and so builds INSTANCE, only on
     * first access from getInstance, and class initialisation is serialised, so concurrent first
     * callers all receive the one instance without explicit locking.
     */
    private static class Holder {
        /**
         * Building the instance fills the static impl field as a side effect; since assigning impl
         * is the constructor's last step, impl and INSTANCE are either both set or neither is.
         */
        private static final Certservice INSTANCE = new Certservice();
    }

    /**
     * The forwarders are instance methods, so this is the way to reach them; after Holder has
     * initialised it returns the same object on every call.
     */
    public static final Certservice getInstance() {
        // Reading Holder.INSTANCE is what triggers Holder's initialisation, and with it the class
        // loading above, on the very first call.
        return Holder.INSTANCE;
    }

    /**
     * Forwards nine Strings to the delegate's makePerCert; because all nine share one type,
     * swapping two of them would still compile and resolve while sending values to the wrong
     * slots, so the order here must match the delegate's declared order exactly.
     */
    public String makePerCert(String transId, String serviceCode, String p10, String userName, String userAdditionalField1, String userAdditionalField2, String userSurname, String userEmail, String raId) {
        try {
            // The lookup runs on every call with no caching; getMethod matches the name and the
            // exact list of nine String parameter types among public methods of impl's runtime
            // class, so changing one side's signature without the other fails at call time with
            // NoSuchMethodException, not at compile time.
            Method method = impl.getClass().getMethod("makePerCert", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            // invoke returns the delegate's result as Object; a null result passes the cast and is
            // returned as null, while a non-String result throws ClassCastException, which none of
            // the catches below handle, so it reaches the caller unwrapped.
            return (String) method.invoke(impl, transId, serviceCode, p10, userName, userAdditionalField1, userAdditionalField2, userSurname, userEmail, raId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            // Covers lookup and access problems and arguments that do not fit the resolved method,
            // such as a mismatch between the getMethod type list and the invoke argument count;
            // the original exception is kept as the cause.
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            // The unwrapped cause, not the InvocationTargetException itself, is handed to
            // ExeptionTrans.handler first; if that call throws, its exception propagates and the
            // line below never runs.
            ExeptionTrans.handler(e.getCause());
            // Runs only when the handler returns normally; the cause is wrapped without a message
            // of its own, so the RuntimeException's message is the cause's toString(). Every
            // forwarder below repeats these two steps.
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Same nine-String shape and argument order as makePerCert, differing only in the looked-up
     * name; because the signatures match, the name literal is the only thing that selects which
     * delegate method runs.
     */
    public String makeEntCert(String transId, String serviceCode, String p10, String userName, String userAdditionalField1, String userAdditionalField2, String userSurname, String userEmail, String raId) {
        try {
            Method method = impl.getClass().getMethod("makeEntCert", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, p10, userName, userAdditionalField1, userAdditionalField2, userSurname, userEmail, raId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Seven Strings with certSn fourth, between cst and newP10; the getMethod list must carry
     * exactly seven String.class entries to match the seven invoke arguments, or the lookup finds
     * no method.
     */
    public String updateCert(String transId, String serviceCode, String cst, String certSn, String newP10, String pkcs7, String raId) {
        try {
            Method method = impl.getClass().getMethod("updateCert", String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, cst, certSn, newP10, pkcs7, raId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Five Strings; unlike the issuing calls above it takes no p10, only certSn and revokeReason
     * between serviceCode and raId.
     */
    public String revokeCert(String transId, String serviceCode, String certSn, String revokeReason, String raId) {
        try {
            Method method = impl.getClass().getMethod("revokeCert", String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, certSn, revokeReason, raId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Six Strings; here serviceCode is fifth, after orgCertNum, not second as in the certificate
     * calls above, so callers must follow this method's own order rather than a shared pattern.
     */
    public String sealImgUpload(String transId, String sealImgName, String sealImg, String orgCertNum, String serviceCode, String sealType) {
        try {
            Method method = impl.getClass().getMethod("sealImgUpload", String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, sealImgName, sealImg, orgCertNum, serviceCode, sealType);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Three Strings; the sealImgNum read here has the same name as the fourth argument of
     * signature and signatureP1.
     */
    public String sealImgDownload(String transId, String sealImgNum, String serviceCode) {
        try {
            Method method = impl.getClass().getMethod("sealImgDownload", String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, sealImgNum, serviceCode);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Seven Strings with orgName placed before serviceCode; personalCert further down has the same
     * shape and order, with personalName in that second slot.
     */
    public String makeCert(String transId, String orgName, String serviceCode, String account, String cardType, String cardNumber, String realName) {
        try {
            Method method = impl.getClass().getMethod("makeCert", String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, orgName, serviceCode, account, cardType, cardNumber, realName);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Ten Strings; the first nine follow signatureP1's order and signWithTimeStamp is added tenth,
     * so the two lookups differ in both name and arity and cannot resolve to each other.
     */
    public String signature(String transId, String reqDocHash, String orgCertNum, String sealImgNum, String serviceCode, String account, String uuid, String signTitle, String endFlag, String signWithTimeStamp) {
        try {
            Method method = impl.getClass().getMethod("signature", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDocHash, orgCertNum, sealImgNum, serviceCode, account, uuid, signTitle, endFlag, signWithTimeStamp);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Nine Strings ending at endFlag; the nine-type list means a delegate overload that also takes
     * the timestamp flag would not be chosen here.
     */
    public String signatureP1(String transId, String reqDocHash, String orgCertNum, String sealImgNum, String serviceCode, String account, String uuid, String signTitle, String endFlag) {
        try {
            Method method = impl.getClass().getMethod("signatureP1", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDocHash, orgCertNum, sealImgNum, serviceCode, account, uuid, signTitle, endFlag);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Five Strings ordered transId, serviceCode, reqDocHash, signValue, signCert; hashSignVerifyP1
     * below has the identical list, so only the name literal tells the two apart.
     */
    public String hashSignVerify(String transId, String serviceCode, String reqDocHash, String signValue, String signCert) {
        try {
            Method method = impl.getClass().getMethod("hashSignVerify", String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, reqDocHash, signValue, signCert);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Same five-argument shape as hashSignVerify; signVerify and signVerifyP1 further down take
     * reqDoc in the third slot instead of reqDocHash.
     */
    public String hashSignVerifyP1(String transId, String serviceCode, String reqDocHash, String signValue, String signCert) {
        try {
            Method method = impl.getClass().getMethod("hashSignVerifyP1", String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, reqDocHash, signValue, signCert);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Four Strings with no serviceCode; encData, attachmentType and attachmentHash must reach the
     * delegate in exactly this order.
     */
    public String incidentCert(String transId, String encData, String attachmentType, String attachmentHash) {
        try {
            Method method = impl.getClass().getMethod("incidentCert", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, encData, attachmentType, attachmentHash);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Three Strings; the name literal is used exactly as written, so the delegate must expose a
     * public method with this very spelling for the lookup to succeed.
     */
    public String incidenSignature(String transId, String reqDocHash, String incidentId) {
        try {
            Method method = impl.getClass().getMethod("incidenSignature", String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDocHash, incidentId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Same three-argument list as incidenSignature; incidenSignatureDataP1 further down also takes
     * three, with reqDoc in place of reqDocHash.
     */
    public String incidenSignatureP1(String transId, String reqDocHash, String incidentId) {
        try {
            Method method = impl.getClass().getMethod("incidenSignatureP1", String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDocHash, incidentId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Two Strings; ranLen travels as a String, and this wrapper neither parses nor range-checks
     * it, passing null or empty values through unchanged.
     */
    public String random(String transId, String ranLen) {
        try {
            Method method = impl.getClass().getMethod("random", String.class, String.class);
            return (String) method.invoke(impl, transId, ranLen);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Five Strings; httpsCert below has the same shape with dn instead of p10 third, and both end
     * with templatePolicyID followed by raId.
     */
    public String equipmentCert(String transId, String serviceCode, String p10, String templatePolicyID, String raId) {
        try {
            Method method = impl.getClass().getMethod("equipmentCert", String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, p10, templatePolicyID, raId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Five-String lookup identical in types to equipmentCert; only the name literal and the name
     * of the third argument differ.
     */
    public String httpsCert(String transId, String serviceCode, String dn, String templatePolicyID, String raId) {
        try {
            Method method = impl.getClass().getMethod("httpsCert", String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, dn, templatePolicyID, raId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Four Strings with no raId, unlike equipmentCert; transId, serviceCode, p10 and
     * templatePolicyID reach the delegate in that order.
     */
    public String makeDoubleCert(String transId, String serviceCode, String p10, String templatePolicyID) {
        try {
            Method method = impl.getClass().getMethod("makeDoubleCert", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, p10, templatePolicyID);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Four Strings ending in provinceID; queryCertState below shares the count and the first two
     * positions but has cert third instead of templatePolicyID.
     */
    public String downloadCRL(String transId, String serviceCode, String templatePolicyID, String provinceID) {
        try {
            Method method = impl.getClass().getMethod("downloadCRL", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, templatePolicyID, provinceID);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Four Strings; distinct from querycertstate further down, a separate two-argument lookup,
     * because getMethod matches names case-sensitively.
     */
    public String queryCertState(String transId, String serviceCode, String cert, String provinceID) {
        try {
            Method method = impl.getClass().getMethod("queryCertState", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, cert, provinceID);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Two Strings; the certificate is identified here by certSn alone, while queryCertState takes
     * the cert value together with serviceCode and provinceID.
     */
    public String queryCert(String transId, String certSn) {
        try {
            Method method = impl.getClass().getMethod("queryCert", String.class, String.class);
            return (String) method.invoke(impl, transId, certSn);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Five Strings in the same positions as hashSignVerify but with reqDoc third; as in every
     * forwarder, the delegate's result is returned without inspection.
     */
    public String signVerify(String transId, String serviceCode, String reqDoc, String signValue, String signCert) {
        try {
            Method method = impl.getClass().getMethod("signVerify", String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, reqDoc, signValue, signCert);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Identical argument list to signVerify; the P1 suffix is part of the looked-up name, so both
     * methods must exist separately on the delegate.
     */
    public String signVerifyP1(String transId, String serviceCode, String reqDoc, String signValue, String signCert) {
        try {
            Method method = impl.getClass().getMethod("signVerifyP1", String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, serviceCode, reqDoc, signValue, signCert);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Seven Strings; beginTime and endTime are passed as raw Strings in the fourth and fifth
     * slots, with no format or ordering check in this wrapper.
     */
    public String incidentCertMake(String transId, String p10, String ext, String beginTime, String endTime, String default1, String default2) {
        try {
            Method method = impl.getClass().getMethod("incidentCertMake", String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, p10, ext, beginTime, endTime, default1, default2);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Eight Strings; certSn comes sixth, after phone and sign, and default1 and default2 close the
     * list.
     */
    public String certAuth(String transId, String orgCertNum, String type, String phone, String sign, String certSn, String default1, String default2) {
        try {
            Method method = impl.getClass().getMethod("certAuth", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, orgCertNum, type, phone, sign, certSn, default1, default2);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Six Strings: sealNum followed by default1 to default4; sealQuery below has exactly the same
     * list, so the two name literals are the only difference between the lookups.
     */
    public String sealsRevoked(String transId, String sealNum, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("sealsRevoked", String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, sealNum, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Same six-argument form as sealsRevoked; sealNum is also the second argument of
     * ukeySealEnable further down.
     */
    public String sealQuery(String transId, String sealNum, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("sealQuery", String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, sealNum, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Seven Strings with orgCertNum before phone, then default1 to default4; sendShortMsg further
     * down takes phone second and has no orgCertNum.
     */
    public String smsCode(String transId, String orgCertNum, String phone, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("smsCode", String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, orgCertNum, phone, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Ten Strings; signWithTimeStamp is last, after default1 to default4, as in signature, whereas
     * signP1WithAuth below puts serviceCode sixth and has no timestamp flag.
     */
    public String signP7WithAuth(String transId, String reqDocHash, String orgCertNum, String authCode, String certSn, String default1, String default2, String default3, String default4, String signWithTimeStamp) {
        try {
            Method method = impl.getClass().getMethod("signP7WithAuth", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDocHash, orgCertNum, authCode, certSn, default1, default2, default3, default4, signWithTimeStamp);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Nine Strings; authCode and certSn sit fourth and fifth, the same slots they hold in
     * signP7WithAuth, but the sixth slot carries serviceCode rather than default1.
     */
    public String signP1WithAuth(String transId, String reqDocHash, String orgCertNum, String authCode, String certSn, String serviceCode, String default1, String default2, String default3) {
        try {
            Method method = impl.getClass().getMethod("signP1WithAuth", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDocHash, orgCertNum, authCode, certSn, serviceCode, default1, default2, default3);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Seventeen Strings; diversifyTimes and the three diversifyFactor values occupy positions
     * seven to ten, and lmk is thirteenth, just before default1 to default4.
     */
    public String symmetricGenerate(String transId, String bussType, String keyUsage, String genMode, String cryptographGroup, String keyIndex, String diversifyTimes, String diversifyFactor1, String diversifyFactor2, String diversifyFactor3, String distributeFlag, String encCryptographGroup, String lmk, String default1, String default2, String default3, String default4) {
        try {
            // The full list of seventeen String.class entries is needed because getMethod resolves
            // overloads by exact parameter types, not by argument count alone.
            Method method = impl.getClass().getMethod("symmetricGenerate", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, bussType, keyUsage, genMode, cryptographGroup, keyIndex, diversifyTimes, diversifyFactor1, diversifyFactor2, diversifyFactor3, distributeFlag, encCryptographGroup, lmk, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Eleven Strings; encKeyVersion is fifth and keyVersion seventh, after pubKey, so the two
     * version values can be swapped without any type error.
     */
    public String symmetricDistribute(String transId, String keyId, String encType, String encKeyId, String encKeyVersion, String pubKey, String keyVersion, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("symmetricDistribute", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, keyId, encType, encKeyId, encKeyVersion, pubKey, keyVersion, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Seven Strings: keyId and keyVersion, then default1 to default4; the same keyId and
     * keyVersion pair also travels in the sm4, mac and combined calls below.
     */
    public String symmetricQuery(String transId, String keyId, String keyVersion, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("symmetricQuery", String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, keyId, keyVersion, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Fifteen Strings: the symmetricGenerate list without bussType, keyUsage and distributeFlag,
     * with keyId inserted second; everything from genMode on keeps symmetricGenerate's relative
     * order.
     */
    public String symmetricUpdate(String transId, String keyId, String genMode, String cryptographGroup, String keyIndex, String diversifyTimes, String diversifyFactor1, String diversifyFactor2, String diversifyFactor3, String encCryptographGroup, String lmk, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("symmetricUpdate", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, keyId, genMode, cryptographGroup, keyIndex, diversifyTimes, diversifyFactor1, diversifyFactor2, diversifyFactor3, encCryptographGroup, lmk, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Fifteen Strings with inData tenth and keyVersion eleventh; sm4Decrypt below has the
     * identical list, so the name literal alone decides which delegate method runs.
     */
    public String sm4Encrypt(String transId, String keyId, String paddingType, String randomLen, String random, String diversifyTimes, String diversifyFactor1, String diversifyFactor2, String diversifyFactor3, String inData, String keyVersion, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("sm4Encrypt", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, keyId, paddingType, randomLen, random, diversifyTimes, diversifyFactor1, diversifyFactor2, diversifyFactor3, inData, keyVersion, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Same fifteen-argument layout as sm4Encrypt, with inData tenth; the wrapper neither decodes
     * nor validates it and returns the delegate's String as is.
     */
    public String sm4Decrypt(String transId, String keyId, String paddingType, String randomLen, String random, String diversifyTimes, String diversifyFactor1, String diversifyFactor2, String diversifyFactor3, String inData, String keyVersion, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("sm4Decrypt", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, keyId, paddingType, randomLen, random, diversifyTimes, diversifyFactor1, diversifyFactor2, diversifyFactor3, inData, keyVersion, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Fifteen Strings with no paddingType; macData is fifth, before the diversify values, and
     * macFlag is tenth, just before keyVersion.
     */
    public String macGenerate(String transId, String keyId, String randomLen, String random, String macData, String diversifyTimes, String diversifyFactor1, String diversifyFactor2, String diversifyFactor3, String macFlag, String keyVersion, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("macGenerate", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, keyId, randomLen, random, macData, diversifyTimes, diversifyFactor1, diversifyFactor2, diversifyFactor3, macFlag, keyVersion, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Fifteen Strings; the data sits ninth as inData, after the diversify values, with mac tenth,
     * so the layout differs from macGenerate even though the count is the same.
     */
    public String macVerify(String transId, String keyId, String randomLen, String random, String diversifyTimes, String diversifyFactor1, String diversifyFactor2, String diversifyFactor3, String inData, String mac, String keyVersion, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("macVerify", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, keyId, randomLen, random, diversifyTimes, diversifyFactor1, diversifyFactor2, diversifyFactor3, inData, mac, keyVersion, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Sixteen Strings: the sm4Encrypt list with macFlag inserted tenth, which pushes inData to
     * eleventh and keyVersion to twelfth.
     */
    public String encryptAndMac(String transId, String keyId, String paddingType, String randomLen, String random, String diversifyTimes, String diversifyFactor1, String diversifyFactor2, String diversifyFactor3, String macFlag, String inData, String keyVersion, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("encryptAndMac", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, keyId, paddingType, randomLen, random, diversifyTimes, diversifyFactor1, diversifyFactor2, diversifyFactor3, macFlag, inData, keyVersion, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Sixteen Strings: the sm4Decrypt list with mac added eleventh, after inData, the reverse of
     * encryptAndMac, where the flag precedes the data.
     */
    public String verifyAndDecrypt(String transId, String keyId, String paddingType, String randomLen, String random, String diversifyTimes, String diversifyFactor1, String diversifyFactor2, String diversifyFactor3, String inData, String mac, String keyVersion, String default1, String default2, String default3, String default4) {
        try {
            Method method = impl.getClass().getMethod("verifyAndDecrypt", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, keyId, paddingType, randomLen, random, diversifyTimes, diversifyFactor1, diversifyFactor2, diversifyFactor3, inData, mac, keyVersion, default1, default2, default3, default4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Three Strings; timestampRequest and signAlgorithm are forwarded verbatim, and this wrapper
     * neither decodes nor checks either value.
     */
    public String createTsResponse(String transId, String timestampRequest, String signAlgorithm) {
        try {
            Method method = impl.getClass().getMethod("createTsResponse", String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, timestampRequest, signAlgorithm);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Two Strings; kgcId is also the second argument of the four methods ending in Sm9 and of
     * genChipKey, genDeviceKey and getDeviceKeyStatus.
     */
    public String getPubInfo(String transId, String kgcId) {
        try {
            Method method = impl.getClass().getMethod("getPubInfo", String.class, String.class);
            return (String) method.invoke(impl, transId, kgcId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Takes userId, like verifySm9 and encryptSm9.
     */
    public String signatureSm9(String transId, String kgcId, String userId, String inData) {
        // Arguments reach the delegate as transId, kgcId, userId, inData; encryptSm9 has this same
        // list, so only the name literal separates the two operations.
        try {
            Method method = impl.getClass().getMethod("signatureSm9", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, kgcId, userId, inData);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Five Strings: the signatureSm9 arguments plus signData last, after the inData it is checked
     * against.
     */
    public String verifySm9(String transId, String kgcId, String userId, String inData, String signData) {
        try {
            Method method = impl.getClass().getMethod("verifySm9", String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, kgcId, userId, inData, signData);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Four Strings in signatureSm9's order; decryptSm9 takes encData in the fourth slot where this
     * method takes inData.
     */
    public String encryptSm9(String transId, String kgcId, String userId, String inData) {
        try {
            Method method = impl.getClass().getMethod("encryptSm9", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, kgcId, userId, inData);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Four parameters, addressed by userId, like signatureSm9.
     */
    public String decryptSm9(String transId, String kgcId, String userId, String encData) {
        // If the delegate throws while handling encData, that exception arrives through the
        // InvocationTargetException branch; otherwise its String result is returned unchanged.
        try {
            Method method = impl.getClass().getMethod("decryptSm9", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, kgcId, userId, encData);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Fourteen Strings; chipId is third, imei and imsi seventh and eighth, and encKey, algFlag,
     * mode and iv close the list in that order.
     */
    public String genChipKey(String transId, String kgcId, String chipId, String chip_name, String chip_model, String chip_manufacturer, String imei, String imsi, String create_by, String destroy_by, String encKey, String algFlag, String mode, String iv) {
        try {
            Method method = impl.getClass().getMethod("genChipKey", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, kgcId, chipId, chip_name, chip_model, chip_manufacturer, imei, imsi, create_by, destroy_by, encKey, algFlag, mode, iv);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Eighteen Strings; genChipKey's run of create_by, destroy_by, encKey, algFlag, mode and iv
     * appears here at positions eleven to sixteen, followed by signAlg and sign, and chipId is
     * eighth rather than third.
     */
    public String genDeviceKey(String transId, String kgcId, String deviceId, String deviceName, String imei, String imsi, String serialNo, String chipId, String province, String city, String create_by, String destroy_by, String encKey, String algFlag, String mode, String iv, String signAlg, String sign) {
        try {
            Method method = impl.getClass().getMethod("genDeviceKey", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            // sign is the last of eighteen arguments; adding a parameter means updating the method
            // signature, this invoke list and the getMethod type list together.
            return (String) method.invoke(impl, transId, kgcId, deviceId, deviceName, imei, imsi, serialNo, chipId, province, city, create_by, destroy_by, encKey, algFlag, mode, iv, signAlg, sign);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Four Strings with chipId before deviceId, the reverse of genDeviceKey, where deviceId comes
     * first.
     */
    public String getDeviceKeyStatus(String transId, String kgcId, String chipId, String deviceId) {
        try {
            Method method = impl.getClass().getMethod("getDeviceKeyStatus", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, kgcId, chipId, deviceId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Four Strings with no kgcId; deviceId, imei and imsi follow transId in that order, whereas
     * genDeviceKey places deviceName between deviceId and imei.
     */
    public String deviceCheck(String transId, String deviceId, String imei, String imsi) {
        try {
            Method method = impl.getClass().getMethod("deviceCheck", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, deviceId, imei, imsi);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Three Strings; orgCertNum precedes serviceCode, the same relative order as in sealImgUpload
     * and signature.
     */
    public String deleteCert(String transId, String orgCertNum, String serviceCode) {
        try {
            Method method = impl.getClass().getMethod("deleteCert", String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, orgCertNum, serviceCode);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Twenty-two Strings, the longest list in this class; the type and argument lists on the two
     * lines below must stay equal in length and order, or the call fails at run time with
     * NoSuchMethodException or IllegalArgumentException.
     */
    public String userinfoPcUpload(String transId, String usertype, String name, String idnum, String phonenum, String idfile, String unitname, String chinaorgcode, String leagalperson, String leaguepaperId, String transname, String transpaperId, String transphone, String businesslicensefile, String certapplication, String leaguepaperIdfile, String authorization, String receipt, String signfile, String sealfile, String default1, String default2) {
        try {
            Method method = impl.getClass().getMethod("userinfoPcUpload", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            // Position is the contract here: idfile is sixth, businesslicensefile fourteenth and
            // sealfile twentieth, and each must match the delegate's declared slot.
            return (String) method.invoke(impl, transId, usertype, name, idnum, phonenum, idfile, unitname, chinaorgcode, leagalperson, leaguepaperId, transname, transpaperId, transphone, businesslicensefile, certapplication, leaguepaperIdfile, authorization, receipt, signfile, sealfile, default1, default2);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Nine Strings with its own capitalisation, such as idNum and phoneNum; parameter names play
     * no part in the reflective lookup, which uses only the method name and the nine String types.
     */
    public String userinfoAppUpload(String transId, String usertype, String name, String idNum, String phoneNum, String unitName, String chinaorgCode, String legalPerson, String leaguepaperId) {
        try {
            Method method = impl.getClass().getMethod("userinfoAppUpload", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, usertype, name, idNum, phoneNum, unitName, chinaorgCode, legalPerson, leaguepaperId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Eight Strings; p10, canum and years close the list after the four unit fields, the same
     * trailing three as makepersoncert.
     */
    public String makeunitcert(String transId, String unitname, String chinaorgcode, String leagalperson, String leaguepaperId, String p10, String canum, String years) {
        try {
            Method method = impl.getClass().getMethod("makeunitcert", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, unitname, chinaorgcode, leagalperson, leaguepaperId, p10, canum, years);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Eight Strings with username, idnum, phonenum and unitname before p10; years is passed as a
     * String with no numeric check here.
     */
    public String makepersoncert(String transId, String username, String idnum, String phonenum, String unitname, String p10, String canum, String years) {
        try {
            Method method = impl.getClass().getMethod("makepersoncert", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, username, idnum, phonenum, unitname, p10, canum, years);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Seven Strings; personcertupdate below has the same list, so the name literal alone selects
     * which delegate method runs.
     */
    public String unitcertupdate(String transId, String certsn, String p10, String canum, String pkcs7, String default1, String default2) {
        try {
            Method method = impl.getClass().getMethod("unitcertupdate", String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, certsn, p10, canum, pkcs7, default1, default2);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Identical in shape to unitcertupdate; canum sits third here, after p10, while the revoke
     * calls below take canum before certsn.
     */
    public String personcertupdate(String transId, String certsn, String p10, String canum, String pkcs7, String default1, String default2) {
        try {
            Method method = impl.getClass().getMethod("personcertupdate", String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, certsn, p10, canum, pkcs7, default1, default2);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Three Strings with canum before certsn, the reverse of the update and resign calls, which
     * take certsn first.
     */
    public String unitcertrevoke(String transId, String canum, String certsn) {
        try {
            Method method = impl.getClass().getMethod("unitcertrevoke", String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, canum, certsn);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Same three-argument order as unitcertrevoke; a caller who swapped canum and certsn would
     * still pass two Strings without any error here.
     */
    public String personcertrevoke(String transId, String canum, String certsn) {
        try {
            Method method = impl.getClass().getMethod("personcertrevoke", String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, canum, certsn);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Two Strings, transId and cert; personquerycertstate and querycertstate share this two-String
     * form.
     */
    public String unitquerycertstate(String transId, String cert) {
        try {
            Method method = impl.getClass().getMethod("unitquerycertstate", String.class, String.class);
            return (String) method.invoke(impl, transId, cert);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Same two-argument form; the lookup name is lower case throughout and so differs from
     * queryCertState, which takes four arguments.
     */
    public String personquerycertstate(String transId, String cert) {
        try {
            Method method = impl.getClass().getMethod("personquerycertstate", String.class, String.class);
            return (String) method.invoke(impl, transId, cert);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Four Strings: certsn, p10 and canum after transId, the same first three slots as
     * unitcertupdate but without pkcs7 or default values.
     */
    public String unitcertresign(String transId, String certsn, String p10, String canum) {
        try {
            Method method = impl.getClass().getMethod("unitcertresign", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, certsn, p10, canum);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Same layout as unitcertresign; both resolve separate delegate methods even though their
     * argument lists are identical.
     */
    public String personcertresign(String transId, String certsn, String p10, String canum) {
        try {
            Method method = impl.getClass().getMethod("personcertresign", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, certsn, p10, canum);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Two Strings; resolved separately from queryCertState because reflection matches the exact
     * name, case included, as well as the parameter count.
     */
    public String querycertstate(String transId, String cert) {
        try {
            Method method = impl.getClass().getMethod("querycertstate", String.class, String.class);
            return (String) method.invoke(impl, transId, cert);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Six Strings keyed by companyCode; businessLicense and identityCard are String parameters, so
     * whatever the caller supplies must already be in String form.
     */
    public String companyFileUpload(String transId, String companyCode, String businessLicense, String identityCard, String default1, String default2) {
        try {
            Method method = impl.getClass().getMethod("companyFileUpload", String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, companyCode, businessLicense, identityCard, default1, default2);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Four Strings: companyCode, the same key companyFileUpload takes second, then default1 and
     * default2.
     */
    public String searchCompanyStatus(String transId, String companyCode, String default1, String default2) {
        try {
            Method method = impl.getClass().getMethod("searchCompanyStatus", String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, companyCode, default1, default2);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Seven Strings; reqDoc takes the place of signatureP1's reqDocHash, and serviceCode is
     * fourth, followed by default1 to default3.
     */
    public String signatureDataP1(String transId, String reqDoc, String orgCertNum, String serviceCode, String default1, String default2, String default3) {
        try {
            Method method = impl.getClass().getMethod("signatureDataP1", String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDoc, orgCertNum, serviceCode, default1, default2, default3);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Three Strings: the incidenSignatureP1 pair with reqDoc in place of reqDocHash, then
     * incidentId.
     */
    public String incidenSignatureDataP1(String transId, String reqDoc, String incidentId) {
        try {
            Method method = impl.getClass().getMethod("incidenSignatureDataP1", String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDoc, incidentId);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Seven Strings in the makeCert layout, personalName filling the slot where makeCert takes
     * orgName.
     */
    public String personalCert(String transId, String personalName, String serviceCode, String account, String cardType, String cardNumber, String realName) {
        try {
            Method method = impl.getClass().getMethod("personalCert", String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, personalName, serviceCode, account, cardType, cardNumber, realName);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Nine Strings; perCertNum is third, followed by six Alternate values, and persignatureP1
     * below has the identical list.
     */
    public String persignature(String transId, String reqDocHash, String perCertNum, String Alternate1, String Alternate2, String Alternate3, String Alternate4, String Alternate5, String Alternate6) {
        try {
            Method method = impl.getClass().getMethod("persignature", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDocHash, perCertNum, Alternate1, Alternate2, Alternate3, Alternate4, Alternate5, Alternate6);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Same nine-argument list as persignature; neither has a signWithTimeStamp parameter, unlike
     * signature.
     */
    public String persignatureP1(String transId, String reqDocHash, String perCertNum, String Alternate1, String Alternate2, String Alternate3, String Alternate4, String Alternate5, String Alternate6) {
        try {
            Method method = impl.getClass().getMethod("persignatureP1", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDocHash, perCertNum, Alternate1, Alternate2, Alternate3, Alternate4, Alternate5, Alternate6);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Nine Strings; authCode and certSn follow perCertNum, then four Alternate values, with no
     * signWithTimeStamp slot as in signP7WithAuth.
     */
    public String persignP7WithAuth(String transId, String reqDocHash, String perCertNum, String authCode, String certSn, String Alternate1, String Alternate2, String Alternate3, String Alternate4) {
        try {
            Method method = impl.getClass().getMethod("persignP7WithAuth", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDocHash, perCertNum, authCode, certSn, Alternate1, Alternate2, Alternate3, Alternate4);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Nine Strings; takes orgCertNum, not perCertNum, third and mirrors signP1WithAuth position
     * for position, with serviceCode sixth and Alternate names for the last three.
     */
    public String persignP1WithAuth(String transId, String reqDocHash, String orgCertNum, String authCode, String certSn, String serviceCode, String Alternate1, String Alternate2, String Alternate3) {
        try {
            Method method = impl.getClass().getMethod("persignP1WithAuth", String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, reqDocHash, orgCertNum, authCode, certSn, serviceCode, Alternate1, Alternate2, Alternate3);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Three Strings: phone and content after transId; sendShortMsgCode below has the same list and
     * differs only in the looked-up name.
     */
    public String sendShortMsg(String transId, String phone, String content) {
        try {
            Method method = impl.getClass().getMethod("sendShortMsg", String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, phone, content);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Identical argument order to sendShortMsg; content is forwarded unmodified by this wrapper.
     */
    public String sendShortMsgCode(String transId, String phone, String content) {
        try {
            Method method = impl.getClass().getMethod("sendShortMsgCode", String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, phone, content);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Three Strings; startTime and endTime are forwarded as given, with no parsing and no check
     * that the start precedes the end.
     */
    public String getShortMsgInfo(String transId, String startTime, String endTime) {
        try {
            Method method = impl.getClass().getMethod("getShortMsgInfo", String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, startTime, endTime);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Seven Strings; like sealImgUpload it takes sealImgName and sealImg, but certSn replaces
     * orgCertNum, sealType is absent, and default1 and default2 are appended.
     */
    public String ukeySealImgUpload(String transId, String sealImgName, String sealImg, String certSn, String serviceCode, String default1, String default2) {
        try {
            Method method = impl.getClass().getMethod("ukeySealImgUpload", String.class, String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, sealImgName, sealImg, certSn, serviceCode, default1, default2);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Six Strings; enable is a String, so whatever text the caller passes is forwarded as is, not
     * converted to a boolean here.
     */
    public String ukeySealEnable(String transId, String sealNum, String enable, String default1, String default2, String default3) {
        try {
            Method method = impl.getClass().getMethod("ukeySealEnable", String.class, String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, sealNum, enable, default1, default2, default3);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Five Strings: sealStructure, certSn, then default1 and default2; as in every forwarder, a
     * failure inside the delegate reaches the caller only after ExeptionTrans.handler has received
     * its cause.
     */
    public String updateUkeySeal(String transId, String sealStructure, String certSn, String default1, String default2) {
        try {
            Method method = impl.getClass().getMethod("updateUkeySeal", String.class, String.class, String.class, String.class, String.class);
            return (String) method.invoke(impl, transId, sealStructure, certSn, default1, default2);
        } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
            throw new RuntimeException("调用出错", e);
        } catch (InvocationTargetException e) { // 这里捕获的是业务异常
            ExeptionTrans.handler(e.getCause());
            throw new RuntimeException(e.getCause());
        }
    }
}
