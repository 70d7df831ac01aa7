/*
 * Carries one order id and amount into payFenvetix. The amount's text, scale included, is what
 * gets signed and sent, so 10.5 and 10.50 sign differently.
 */
package com.fenvetix.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *功能：第三方支付请求信息（待支付的订单）
*/
public class BillInfo implements Serializable {
    private String orderid;
    private BigDecimal amount;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
