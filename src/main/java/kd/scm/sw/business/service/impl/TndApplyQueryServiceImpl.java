/*
 * Returns pending tender application bill primary keys by calling the tnd TndBillService
 * getTodoApplyData service and taking its "applyBillId" set; entityNumber is not used.
 */
package kd.scm.sw.business.service.impl;

import java.util.Map;
import java.util.Set;

import kd.bos.servicehelper.DispatchServiceHelper;
import kd.scm.common.sdk.ToDoDataPkQueryService;

public class TndApplyQueryServiceImpl implements ToDoDataPkQueryService {
    @Override
    public Set<Long> queryDataPkIds(String entityNumber) {
        Map<String, Set<Long>> resMap = DispatchServiceHelper.invokeBizService("scm", "tnd", "TndBillService", "getTodoApplyData");
        return resMap.get("applyBillId");
    }
}
