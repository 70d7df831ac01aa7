/*
 * Holds the retcode and retmsg of a refund answer as refundRequestFenvetix returns them; retcode
 * "0000" marks success.
 */
package com.fenvetix.model;

import java.io.Serializable;

/**
 *功能：退款请求的返回信息
*/
public class RefundMsg implements Serializable {
    private String retcode;
    private String retmsg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }
}
