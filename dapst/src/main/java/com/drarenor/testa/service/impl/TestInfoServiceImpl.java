/*
 * Spring bean whose map holds its own simple class name and the current time, fresh on each call;
 * MergeServiceImpl wraps it, and the tests check the service entry.
 */
package com.drarenor.testa.service.impl;

import com.drarenor.testa.service.TestInfoService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class TestInfoServiceImpl implements TestInfoService {

    @Override
    public Map<String, Object> generateInfoFromSpringService() {
        Map<String, Object> info = new HashMap<>();
        info.put("service", getClass().getSimpleName());
        info.put("time", new Date());
        return info;
    }
}
