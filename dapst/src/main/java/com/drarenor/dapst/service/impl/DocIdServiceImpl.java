/*
 * Generates order numbers for order_info.order_id through the injected DocumentIdGenerator. Both
 * endpoints use the same setting: prefix O-, date pattern yyyyMMdd and a serial part 6 digits
 * long. Both also switch off the standard result wrapper on the request context before returning
 * the generator's raw list.
 */
package com.drarenor.dapst.service.impl;

import com.drarenor.app.service.DWServiceContext;
import com.drarenor.dapst.service.IDocIdService;
import com.drarenor.util.DocumentIdGenerator;
import com.drarenor.util.DocumentIdSetting;

import org.springframework.beans.factory.annotation.Autowired;

public class DocIdServiceImpl implements IDocIdService {
	
	@Autowired
	DocumentIdGenerator myGenerator;

	@Override
	public Object get() throws Exception {
		
		//return the raw result instead of the standard wrapper
		DWServiceContext.getContext().setStandardResult(false);
		return myGenerator.getIdList(this.getSetting());
	}

	@Override
	public Object getList(int size) throws Exception {
		
		//build documentIdSetting
		DocumentIdSetting docSetting = this.getSetting();
		// getSetting builds a fresh object on every call, so the count set here never affects
		// get().
		docSetting.setNumber(size);

		//return the raw result instead of the standard wrapper
		DWServiceContext.getContext().setStandardResult(false);
		//get Id from idGenerator
		return myGenerator.getIdList(docSetting);
	}
	
	private DocumentIdSetting getSetting() {
		DocumentIdSetting docSetting = new DocumentIdSetting(TABLE_ORDER_INFO, COLUMN_ORDER_ID);
		docSetting.setPrefix("O-");
		docSetting.setPattern("yyyyMMdd");
		docSetting.setSerialIdLength(6);

		return docSetting;
	}

}
