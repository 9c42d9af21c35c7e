/*
 * Forwards encryption-machine commands by reflection to com.talbenix.HsmcmdImpl, which is loaded
 * through Loader's class loader. getInstance builds the single Hsmcmd, whose constructor stores
 * the implementation object in the static impl. Each public method then looks up the method of the
 * same name with matching String parameters on impl and invokes it. An exception thrown inside the
 * implementation goes to ExeptionTrans.handler and, if that returns, is rethrown wrapped in a
 * RuntimeException.
 */
package com.talbenix;

import com.velberio.exception.ExeptionTrans;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import xjyb.jarinjarloader.Loader;

/**
 * 加密机指令
 *
 */
public class Hsmcmd {

    /**
     * Set by the constructor; instances come only from getInstance, so every instance method sees
     * it already set.
     */
    private static Object impl;
	
	/**
	 * Loads HsmcmdImpl through Loader's class loader without initializing it, then keeps the
	 * object its static getInstance returns in impl. The calling thread's context class loader is
	 * switched to that loader and is not restored here.
	 */
	private Hsmcmd(){
		try {
			Thread.currentThread().setContextClassLoader(Loader.getClassLoader());
	    	Class<?> c = Class.forName("com.talbenix.HsmcmdImpl", false, Loader.getClassLoader());
	    	Method getInstanceMethod = c.getMethod("getInstance");
	    	impl = getInstanceMethod.invoke(null);
	    	return;
	    } catch (Exception e) {
    		// This runs during Holder's class initialization, so the first getInstance surfaces it
    		// as ExceptionInInitializerError, and later calls get NoClassDefFoundError instead of
    		// retrying.
    		throw new RuntimeException("初始化出错", e);
	    }
	}		
	private static class Holder{
		private static final Hsmcmd INSTANCE = new Hsmcmd();
	}	
	
    public static final Hsmcmd getInstance() {
		return Holder.INSTANCE;
	}
    
    public  String common(String transId,String inDataLen,String inData){	    
    	try {
    		// The Method is looked up again on every call and is matched by name and three String
    		// parameters.
    		Method method = impl.getClass().getMethod("common", String.class,String.class,String.class);
    		return (String)method.invoke(impl,transId,inDataLen,inData);	    		
	    } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
    		throw new RuntimeException("调用出错",e);
    	}catch(InvocationTargetException e){
    		ExeptionTrans.handler(e.getCause());
    		throw new RuntimeException(e.getCause());
    	}
    }

	public String provider(String transId,String specialtyType,String serviceType,String deviceType,String sTID,String sRand,String extend,String divData){
		try {
    		// The eight String arguments are forwarded positionally, so their order must match
    		// HsmcmdImpl.provider exactly.
    		Method method = impl.getClass().getMethod("provider", String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class);
    		return  (String)method.invoke(impl,transId,specialtyType,serviceType,deviceType,sTID,sRand,extend,divData);
	    } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
	    	throw new RuntimeException("调用出错",e);
	    }catch(InvocationTargetException e){
    		ExeptionTrans.handler(e.getCause());
    		throw new RuntimeException(e.getCause());
    	}
	}
	
	public String disEncrptData(String transId,String inDataLen,String inData){
		try {
    		// Follows the same lookup and exception translation as common.
    		Method method = impl.getClass().getMethod("disEncrptData", String.class,String.class,String.class);
    		return (String) method.invoke(impl, transId,inDataLen,inData);
	    } catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException e) {
	    	throw new RuntimeException("调用出错",e);
	    }catch(InvocationTargetException e){
    		ExeptionTrans.handler(e.getCause());
    		throw new RuntimeException(e.getCause());
    	}
	}

}
