/*
 * Returns pending tender payment bill primary keys by calling the tnd TndBillService
 * getTodoPaymentData service and taking its "paymentBillId" set; entityNumber is not used.
 */
package kd.scm.sw.business.service.impl;

import java.util.Map;
import java.util.Set;

import kd.bos.servicehelper.DispatchServiceHelper;
import kd.scm.common.sdk.ToDoDataPkQueryService;

public class TndPaymentQueryServiceImpl implements ToDoDataPkQueryService {
    @Override
    public Set<Long> queryDataPkIds(String entityNumber) {
        Map<String, Set<Long>> resMap = DispatchServiceHelper.invokeBizService("scm", "tnd", "TndBillService", "getTodoPaymentData");
        return resMap.get("paymentBillId");
    }
}
