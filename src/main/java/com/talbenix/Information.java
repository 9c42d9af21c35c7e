/*
 * Forwards upload and audit-query calls to an InformationImpl instance obtained through the class
 * loader from Loader.getClassLoader(), and calls it only by reflection. The constructor, run once
 * through the holder, loads the class and stores the instance in the static impl. Each public
 * method then looks up the matching method by name and String parameter list and invokes it.
 * Reflection errors become RuntimeException, while exceptions thrown inside the implementation go
 * first to ExeptionTrans.handler and are then rethrown wrapped.
 */
package com.talbenix;

import com.velberio.exception.ExeptionTrans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import xjyb.jarinjarloader.Loader;

public class Information {
	/**
	 * Typed as Object and reached only through reflection; assigned once, by the constructor that
	 * the holder runs.
	 */
	private static Object impl;
	
	private Information(){
		try {
			// Load the implementation through the jar-in-jar class loader and call it reflectively
			Thread.currentThread().setContextClassLoader(Loader.getClassLoader());
			// The context class loader of whichever thread first calls getInstance is replaced
			// above and is not restored here. forName is told not to initialize the class; its
			// static setup runs when getInstance is invoked below. A failure anywhere in this
			// block surfaces from the holder's class initialization. The first getInstance call
			// then fails with ExceptionInInitializerError, and later calls fail with
			// NoClassDefFoundError.
			Class<?> c=Class.forName("com.talbenix.InformationImpl", false, Loader.getClassLoader());
			 Method getInstanceMethod=c.getMethod("getInstance");
			 // A null target is accepted because getInstance is static on the loaded class.
			 impl=getInstanceMethod.invoke(null);
		} catch (Exception e) {
			throw new RuntimeException("初始化出错",e);
		} 
		
		
	}
	
	private static class Holder{
		private static final Information INSTANCE=new Information();
	}
	
	public static final Information getInstance() {
		return Holder.INSTANCE;
	}
	
	public String personInfoUpload(String transId,String unitName,String orgCode,String name,String idNum,
			String phoneNum, String idCardFile, String certForm){
		try {
			// The method is looked up again on every call. The name and all eight String parameter
			// types must match the implementation exactly, or the NoSuchMethodException is wrapped
			// below.
			Method method= impl.getClass().getMethod("personInfoUpload",String.class,String.class,String.class,
					String.class,String.class,String.class,String.class,String.class);
			return (String) method.invoke(impl, transId, unitName, orgCode, name, idNum, phoneNum, idCardFile, certForm);
		} catch (NoSuchMethodException | SecurityException |IllegalAccessException|IllegalArgumentException e) {
			throw new RuntimeException("调用出错",e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
	}
	
	public String unitInfoUpload(String transId, String unitName, String orgCode, String legalPersonName, String legalPersonId,
			 String legalPersonPhone, String businessLicenseFile, String sealImg, String certForm, String powerAttorney) {
		try {
			// Same lookup-and-invoke pattern, with ten String parameters that must match
			// InformationImpl.unitInfoUpload.
			Method method= impl.getClass().getMethod("unitInfoUpload",String.class,String.class,String.class,
					String.class,String.class,String.class,String.class,String.class,String.class,String.class);
			return (String) method.invoke(impl, transId, unitName, orgCode, legalPersonName, legalPersonId, legalPersonPhone, businessLicenseFile, sealImg, certForm, powerAttorney);
		} catch (NoSuchMethodException | SecurityException |IllegalAccessException|IllegalArgumentException e) {
			throw new RuntimeException("调用出错",e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
	}
	
	public String personInfoUploadBatch(String transId, String unitName, String orgCode, String certForm, String powerAttorney,
			String personInfo) {
		try {
			// Same pattern with six String parameters; personInfo is passed through as text, and
			// the implementation parses it.
			Method method= impl.getClass().getMethod("personInfoUploadBatch",String.class,String.class,String.class,
					String.class,String.class,String.class);
			return (String) method.invoke(impl, transId, unitName, orgCode, certForm, powerAttorney, personInfo);
		} catch (NoSuchMethodException | SecurityException |IllegalAccessException|IllegalArgumentException e) {
			throw new RuntimeException("调用出错",e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
	}

	public String queryAuditStatus(String transId, String type, String orgCode, String idNum) {
		try {
			// Four String parameters; orgCode and idNum may be null here, since only type is
			// checked on the other side.
			Method method= impl.getClass().getMethod("queryAuditStatus",String.class,String.class,String.class,
					String.class);
			return (String) method.invoke(impl, transId, type, orgCode, idNum);
		} catch (NoSuchMethodException | SecurityException |IllegalAccessException|IllegalArgumentException e) {
			throw new RuntimeException("调用出错",e);
		} catch (InvocationTargetException e) {
			ExeptionTrans.handler(e.getCause());
			throw new RuntimeException(e.getCause());
		}
	}
}
