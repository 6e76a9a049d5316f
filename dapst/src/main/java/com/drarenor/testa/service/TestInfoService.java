/*
 * Declares a service that returns a map of test information.
 */
package com.drarenor.testa.service;

import java.util.Map;

public interface TestInfoService {

    /**
     * 此交互方法用于生成一个包含于Spring服务中的测试信息
     */
    Map<String, Object> generateInfoFromSpringService();
}
