package com.velberio.core.command;

import com.velberio.model.RcvRouteData;
import com.velberio.model.SendRouteData;

/**
 * 向前置路由发送请求的命令
 */
public interface RequestCommand {

    /**
     * @param url 路由
     * @param sendRouteData 发送数据
     * @return 前置路由返回数据
     */
    RcvRouteData request(String url, SendRouteData sendRouteData);
}
