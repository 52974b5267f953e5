/*
 * Returns the unconfirmed question primary keys by calling the adm IAdmInquiryService
 * getQuestionsTodoInfos service and taking its "unConfirm" set; entityNumber is not used.
 */
package kd.scm.sw.business.service.impl;

import java.util.Map;
import java.util.Set;

import kd.bos.servicehelper.DispatchServiceHelper;
import kd.scm.common.sdk.ToDoDataPkQueryService;

public class AdmQuestionsQueryServiceImpl implements ToDoDataPkQueryService{

	@Override
	public Set<Long> queryDataPkIds(String entityNumber) {
		Map<String, Set<Long>> resMap = DispatchServiceHelper.invokeBizService("scm", "adm", "IAdmInquiryService", "getQuestionsTodoInfos");
		return resMap.get("unConfirm");
	}


}
