/*
 * Performs the HTTP exchanges with the pre-route service. Each method wraps its arguments in a
 * SendRouteData, serializes it, posts it through request, logs both directions to standard output
 * and parses the reply as RcvRouteData. request turns a null reply into ResultDataException, so
 * callers always have text to parse. Only requestRandom checks the reply status itself; the other
 * two return the parsed envelope to their caller.
 */
package com.talbenix;

import com.velberio.core.poll.HttpRequestUtils;
import com.velberio.exception.DataTransferException;
import com.velberio.exception.ResultDataException;
import com.velberio.model.RcvRouteData;
import com.velberio.model.SendRouteData;
import com.velberio.model.SignatureInfo;

import com.alibaba.fastjson.JSONObject;

class PreRouteUtils {
	// 请求随机数前置路由
	protected static String requestRandom(String appId, String preId, String transId)
			throws DataTransferException, ResultDataException {
		SendRouteData routeData = new SendRouteData(appId, preId, transId);
		String sendJsonStr = JSONObject.toJSONString(routeData);
		System.out.println("请求随机数发送数据:" + sendJsonStr);
		String res= request(RouteConfig.RANDOM_URL, sendJsonStr);
		System.out.println("请求随机数接收数据:" + res);
		try {
			RcvRouteData rcvRouteData = JSONObject.parseObject(res, RcvRouteData.class);
			rcvRouteData.checkStatusOk();
			// The data field is itself JSON text, so it is parsed a second time to read the
			// "random" value.
			JSONObject resJson = JSONObject.parseObject(rcvRouteData.getData());
			return resJson.getString("random");
		} catch (ResultDataException e) {
			throw e;
		} catch (Exception e) {
			throw new ResultDataException("0101001006100", e.getMessage(), e);
		}
	}
	
	protected static RcvRouteData requestSymKey(String appId, String preId, String transId, SignatureInfo data)
			throws DataTransferException, ResultDataException {
		SendRouteData routeData = new SendRouteData(appId, preId, transId,data);
		String jsonStr = JSONObject.toJSONString(routeData);
		System.out.println("密钥初始化发送数据:" + jsonStr);
		String res=request(RouteConfig.REQ_CHANNEL_URL, jsonStr);
		
		System.out.println("密钥初始化接收数据:" + res);
		try {
			// No status check happens here; the caller receives the envelope exactly as parsed.
			RcvRouteData resData = JSONObject.parseObject(res, RcvRouteData.class);
			
			return resData;
		} catch (Exception e) {
			throw new ResultDataException("0101001006002", "数据格式异常，请检查输出结果：" + res, e);
		}
	}

	protected static RcvRouteData requestBusiness(String url, SendRouteData preRouteData) {
		
		System.out.println("URL: 【"+url+"】,发送数据:【"+preRouteData.toJSONString()+"】");
		String res =request(url, preRouteData.toJSONString());

		System.out.println("接收到数据: 【"+res+"】");
		try {
			// On a parse failure, the exception message carries both the reply and the body that
			// was sent.
			RcvRouteData resRouteData = JSONObject.parseObject(res, RcvRouteData.class);
			return resRouteData;
		} catch (Exception e) {
			throw new ResultDataException("0101001006002",
					"数据格式异常，请检查输出结果：" + res+"，发送数据："+preRouteData.toJSONString(), e);
		}
	}
	
	private static String request(String url,String body) {
		String res = HttpRequestUtils.sendPostRequest(url,body);
		// A null reply is the only case rejected here; the text is otherwise returned as received.
		if(res==null) {
			throw new ResultDataException("0101001006001", "前置路由返回结果为null");
		}
		return res;
	}
	
}
