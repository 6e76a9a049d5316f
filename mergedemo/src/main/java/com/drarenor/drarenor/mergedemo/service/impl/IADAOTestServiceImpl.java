/*
 * Reads every username from user_info through the DAO qualified as "dw-dao" and returns the rows
 * wrapped as a service result.
 */
package com.drarenor.drarenor.mergedemo.service.impl;

import com.drarenor.app.dao.DWDao;
import com.drarenor.app.dao.DWServiceResultBuilder;
import com.drarenor.app.data.DWDataSetOperationOption;
import com.drarenor.app.service.DWServiceResult;
import com.drarenor.drarenor.mergedemo.service.IADAOTestService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class IADAOTestServiceImpl implements IADAOTestService {
    //添加注解
    @Autowired
    @Qualifier(value = "dw-dao")
    private DWDao dao;
    @Override
    public DWServiceResult getUserInfo() {
        //构造sql
        String sql = "select username from user_info";

        // A fresh option object is built on each call, so turning off tenant and management-field
        // handling affects only this query.
        DWDataSetOperationOption operationOption = new DWDataSetOperationOption();
        operationOption.setTenantEnabled(false);
        operationOption.setManagementFieldEnabled(false);
        // 执行sql
        List<Map<String, Object>> list =  dao.select(operationOption,sql,null);

        // The row list goes to the builder as returned, including when the table is empty.
        return DWServiceResultBuilder.build(list);
    }
}
