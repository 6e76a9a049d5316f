/*
 * Builds one RequestModel per instance from an app ID, a security token and the service context.
 * The constructor fills in the host fields, the tenant and locale, and the auth headers.
 * buildRequestModel then sets the body, and optionally the service name, on that same object and
 * returns it. Repeated calls on one builder therefore return the same instance, with later values
 * overwriting earlier ones.
 */
package com.drarenor.dapst.util;

import com.alibaba.fastjson.JSON;
import com.drarenor.app.common.DWApplicationConfigUtils;
import com.drarenor.app.service.DWServiceContext;
import com.drarenor.athena.esp.sdk.model.RequestModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RequestModelBuilder {
    private static final Logger log = LogManager.getLogger(RequestModelBuilder.class);

    private RequestModel requestModel;

    public RequestModelBuilder(String appId, String securityToken, DWServiceContext context) {
        initRequestModelBuilder(appId, securityToken, context);
    }

    private void initRequestModelBuilder(String appId, String securityToken, DWServiceContext context) {
        Map<String, Object> profile = context.getProfile();
        requestModel = new RequestModel();
        requestModel.setHostProd(appId);
        // For example, builderAthena passes "dap-ops-demo", which is not "Athena", so hostId stays
        // "dap-ops-demo".
        requestModel.setHostId("Athena".equals(appId) ? "TaskEngine" : appId); // appId 為 Athena 時，hostId 改為 TaskEngine
        requestModel.setHostVer(DWApplicationConfigUtils.getProperty("eaiHostVer"));
        requestModel.setHostAcct("athena");
        requestModel.setAppVer(appId, "1.0");

        // A missing tenantId becomes null. A blank or null value leaves both the tenant ID and the
        // routerKey header unset.
        String tenantId = Objects.toString(profile.get("tenantId"), null);
        if (StringUtils.isNotBlank(tenantId)) {
            requestModel.setTenantId(tenantId);
            requestModel.addHeader("routerKey", tenantId);
        }
        //需要用到eoc-map，在此初始化
        requestModel.setEocMap(new HashMap<String, Object>());

        // The locale is read from DWServiceContext.getContext() rather than from the context
        // argument. A missing header yields "", which skips both the language and the header.
        String locale = MapUtils.getString(DWServiceContext.getContext().getRequestHeader(), "locale", "");
        if (StringUtils.isNotBlank(locale)) {
            requestModel.setLanguage(locale);
            requestModel.addHeader("locale", locale);
        }

        requestModel.addHeader("digi-middleware-auth-app", DWApplicationConfigUtils.getProperty("iamApToken"));
        requestModel.addHeader("token", context.getToken());
        requestModel.addHeader("security-token", securityToken);
    }


    public static RequestModelBuilder builderAthena(String securityToken, DWServiceContext context) {
        return new RequestModelBuilder("dap-ops-demo", securityToken, context);
    }


    public RequestModel buildRequestModel(String bodyJsonString) {
        requestModel.setBodyJsonString(bodyJsonString);
        // Logs the current service name, which is whatever was set earlier, possibly none.
        log.info("service-name:{} eoc-map:{}", requestModel.getServiceName(), JSON.toJSONString(requestModel.getEocMap()));
        return requestModel;
    }

    public RequestModel buildRequestModel(String serviceName, String bodyJsonString) {
        requestModel.setServiceName(serviceName);
        return buildRequestModel(bodyJsonString);
    }

}
