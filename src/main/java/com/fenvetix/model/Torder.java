/*
 * Holds an order record with two identifiers, a bill number, the actual cash amount and a pay
 * flag, all plain fields behind getters and setters.
 */
package com.fenvetix.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class Torder implements Serializable {
    private String torderid;
    private String tAllOrderId;
    private String billno;

    private BigDecimal actualamount;//实付现金
    /**
     * ispay is a String, not a boolean, so its accepted values are not fixed here; any check must
     * use equals and allow for null.
     */
    private String ispay;

    public String getTorderid() {
        return torderid;
    }

    public void setTorderid(String torderid) {
        this.torderid = torderid;
    }

    public BigDecimal getActualamount() {
        return actualamount;
    }

    public void setActualamount(BigDecimal actualamount) {
        this.actualamount = actualamount;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    /**
     * The accessors are named gettAllOrderId and settAllOrderId, so bean-based mapping sees the
     * property as tAllOrderId; renaming either the field or the accessors breaks that match.
     */
    public String gettAllOrderId() {
        return tAllOrderId;
    }

    public void settAllOrderId(String tAllOrderId) {
        this.tAllOrderId = tAllOrderId;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }
}
