/*
 * Runs the service against the gateway server that FenvetixGatewayStub starts once for the class.
 * Gateway bills therefore persist across tests, while JUnit gives each test a new service and an
 * empty order map. Tests find their order by the bill number that payFenvetix returns. Helpers
 * build each request and return the strings the assertions compare.
 */
package com.fenvetix.service.impl;

import com.fenvetix.model.*;
import com.fenvetix.stub.FenvetixGatewayStub;
import org.junit.*;

import java.math.BigDecimal;
import java.util.*;

import static org.junit.Assert.assertEquals;

public class PayFenvetixServiceImplTest {
    private final Map<String, Torder> orders = new HashMap<String, Torder>();
    private final PayFenvetixServiceImpl service = new PayFenvetixServiceImpl(orders);

    @BeforeClass
    public static void startGateway() throws Exception {
        FenvetixGatewayStub.start();
    }

    private ReturnBillInfo pay(String amount) {
        BillInfo billInfo = new BillInfo();
        billInfo.setOrderid("T1");
        billInfo.setAmount(new BigDecimal(amount));
        return service.payFenvetix(billInfo);
    }

    private String refund(Torder order, String amount) {
        RefundRequestInfo refundRequestInfo = new RefundRequestInfo();
        refundRequestInfo.setBillnum(order.getBillno());
        refundRequestInfo.setRefoundamount(new BigDecimal(amount));
        return service.refundRequestFenvetix(refundRequestInfo).getRetcode() + " " + order.getIspay();
    }

    /**
     * The mac is made over signedAmount rather than the sent amount, so a test can make the two
     * differ; retmsg and orderid stay unset and sign as "null" on both sides.
     */
    private String callback(Torder order, String amount, String signedAmount) {
        CallBackInfo callBackInfo = new CallBackInfo();
        callBackInfo.setRetcode("0000");
        callBackInfo.setBillid(order.getBillno());
        callBackInfo.setAmount(new BigDecimal(amount));
        callBackInfo.setMac(PayFenvetixServiceImpl.mac("0000", null, order.getBillno(), null, signedAmount));
        service.callback(callBackInfo);
        return order.getIspay();
    }

    @Test
    public void payFenvetixBooksTheBillAndSignsItsWalletPaymentUnlessRefused() {
        assertEquals("2001", pay("0").getRetcode());
        assertEquals(0, orders.size());
        ReturnBillInfo bill = pay("10.50");
        Torder order = orders.get(bill.getResbillno());
        assertEquals("0000 T1 10.50 0", bill.getRetcode() + " " + order.getTorderid() + " "
                + order.getActualamount() + " " + order.getIspay());
        assertEquals(PayFenvetixServiceImpl.settings().getProperty("url") + "walletpay " + order.getBillno(),
                bill.getPayurl() + " " + bill.getParams().get("billid"));
    }

    @Test
    public void payWalletPaysAtTheGatewayAndUpdatePayBypayWalletMarksTheOrderPaid() {
        Torder order = orders.get(pay("10.50").getResbillno());
        // Querying before the wallet payment leaves the order at 0, and payWallet alone changes
        // nothing locally.
        service.updatePayBypayWallet();
        service.payWallet();
        assertEquals("0", order.getIspay());
        service.updatePayBypayWallet();
        assertEquals("1", order.getIspay());
    }

    @Test
    public void callbackNeedsTheMacAndTheBilledAmount() {
        Torder order = orders.get(pay("10.50").getResbillno());
        // 10.50 sent with 10.5 signed fails the mac. 10.49 is signed correctly but differs from
        // the bill. 10.500 passes, since it is equal by compareTo and signed as sent.
        assertEquals("0", callback(order, "10.50", "10.5"));
        assertEquals("0", callback(order, "10.49", "10.49"));
        assertEquals("1", callback(order, "10.500", "10.500"));
    }

    @Test
    public void refundRequestFenvetixRefundsNoMoreThanTheBillThroughRefundNotify() {
        Torder order = orders.get(pay("10.50").getResbillno());
        service.payWallet();
        service.updatePayBypayWallet();
        // 10.51 exceeds the 10.50 bill, so the refund is refused with 5001 and the order stays
        // paid.
        assertEquals("5001 1", refund(order, "10.51"));
        assertEquals("0000 2", refund(order, "10.50"));
    }
}
