/*
 * Declares six operations: one maps a BillInfo to a ReturnBillInfo, one maps a RefundRequestInfo
 * to a RefundMsg, two take a callback or refund-notify object and return the same type, and two
 * take no input and return nothing.
 */
package com.fenvetix.service;

import com.fenvetix.model.BillInfo;
import com.fenvetix.model.CallBackInfo;
import com.fenvetix.model.RefundMsg;
import com.fenvetix.model.RefundNotify;
import com.fenvetix.model.RefundRequestInfo;
import com.fenvetix.model.ReturnBillInfo;

/**
 *功能：拉卡拉第三方支付
*/
public interface PayFenvetixService {

    public ReturnBillInfo payFenvetix(BillInfo billInfo);

    public RefundMsg refundRequestFenvetix(RefundRequestInfo refundRequestInfo);

    public CallBackInfo callback(CallBackInfo callBackInfo);

    public RefundNotify refundNotify(RefundNotify refundNotify);

    public void payWallet();

    public void updatePayBypayWallet();

}
