/*
 * Talks to a payment gateway through HTTP form posts and keeps the caller's order map, keyed by
 * bill number, in step with it. payFenvetix books a bill as 0. payWallet pays each 0 order at the
 * gateway but changes nothing locally, so updatePayBypayWallet must follow: it queries the gateway
 * and hands each answer to callback, which sets 1. refundRequestFenvetix hands its answer to
 * refundNotify, which sets 2. Requests are built by signed and answers checked by mac.
 */
package com.fenvetix.service.impl;

import com.fenvetix.model.*;
import com.fenvetix.service.PayFenvetixService;

import java.beans.*;
import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

/**
 *功能：第三方支付的实现，以 HTTP 表单与支付网关交换报文；订单簿以账单号为键
*/
public class PayFenvetixServiceImpl implements PayFenvetixService {
    private static final String SUCCESS = "0000";

    private static final Properties SETTINGS = settings();

    /**
     * Shared with the caller, not copied; ispay 0 is booked, 1 paid, 2 refunded.
     */
    private final Map<String, Torder> orders;

    public PayFenvetixServiceImpl(Map<String, Torder> orders) {
        this.orders = orders;
    }

    public ReturnBillInfo payFenvetix(BillInfo billInfo) {
        // String.valueOf keeps the amount's scale, so 10.50 is sent as 10.50 and the same text is
        // signed again for the wallet parameters.
        String amount = String.valueOf(billInfo.getAmount());
        Map<String, String> answer = post("pay", signed("orderid", billInfo.getOrderid(), "amount", amount));
        ReturnBillInfo returnBillInfo = new ReturnBillInfo();
        returnBillInfo.setRetcode(answer.get("retcode"));
        returnBillInfo.setResmsg(answer.get("retmsg"));
        returnBillInfo.setResbillno(answer.get("billid"));
        returnBillInfo.setResorderid(answer.get("orderid"));
        returnBillInfo.setToken(answer.get("token"));
        // Only a 0000 answer books an order. Any other code leaves the map untouched and gives no
        // pay URL or params.
        if (SUCCESS.equals(returnBillInfo.getRetcode())) {
            returnBillInfo.setPayurl(SETTINGS.getProperty("url") + "walletpay");
            returnBillInfo.setParams(new LinkedHashMap<String, Object>(
                    signed("billid", returnBillInfo.getResbillno(), "amount", amount)));
            Torder order = new Torder();
            order.setTorderid(returnBillInfo.getResorderid());
            order.setBillno(returnBillInfo.getResbillno());
            order.setActualamount(billInfo.getAmount());
            order.setIspay("0");
            orders.put(order.getBillno(), order);
        }
        return returnBillInfo;
    }

    public RefundMsg refundRequestFenvetix(RefundRequestInfo refundRequestInfo) {
        Map<String, String> answer = post("refund", signed("billnum", refundRequestInfo.getBillnum(),
                "refoundamount", String.valueOf(refundRequestInfo.getRefoundamount()),
                "partnerbillno", refundRequestInfo.getPartnerbillno(),
                "refundtype", refundRequestInfo.getRefundtype(), "remark", refundRequestInfo.getRemark()));
        // The refund answer is also treated as a refund notification, so a signed 0000 answer
        // marks the order 2 at once. An answer without a matching mac leaves ispay alone.
        refundNotify(bind(answer, new RefundNotify()));
        RefundMsg refundMsg = new RefundMsg();
        refundMsg.setRetcode(answer.get("retcode"));
        refundMsg.setRetmsg(answer.get("retmsg"));
        return refundMsg;
    }

    public CallBackInfo callback(CallBackInfo callBackInfo) {
        Torder order = orders.get(callBackInfo.getBillid());
        // Marks paid only on a matching mac over retcode, retmsg, billid, orderid and amount text,
        // a 0000 retcode, a booked bill and an equal amount. compareTo ignores scale, so 10.500
        // matches a 10.50 order, but the mac must then be over "10.500".
        if (mac(callBackInfo.getRetcode(), callBackInfo.getRetmsg(),
                callBackInfo.getBillid(), callBackInfo.getOrderid(), String.valueOf(callBackInfo.getAmount()))
                .equals(callBackInfo.getMac()) && SUCCESS.equals(callBackInfo.getRetcode()) && order != null
                && order.getActualamount().compareTo(callBackInfo.getAmount()) == 0) {
            order.setIspay("1");
        }
        return callBackInfo;
    }

    public RefundNotify refundNotify(RefundNotify refundNotify) {
        Torder order = orders.get(refundNotify.getBillnum());
        if (mac(refundNotify.getRetcode(), refundNotify.getRetmsg(),
                refundNotify.getBillnum(), String.valueOf(refundNotify.getRefoundamount()))
                .equals(refundNotify.getMac()) && SUCCESS.equals(refundNotify.getRetcode()) && order != null) {
            order.setIspay("2");
        }
        return refundNotify;
    }

    public void payWallet() {
        for (Torder order : orders.values()) {
            // The gateway's answer is discarded, so even a paid bill stays 0 here until
            // updatePayBypayWallet queries it.
            if ("0".equals(order.getIspay())) {
                post("walletpay", signed("billid", order.getBillno(), "amount", String.valueOf(order.getActualamount())));
            }
        }
    }

    public void updatePayBypayWallet() {
        for (Torder order : orders.values()) {
            if ("0".equals(order.getIspay())) {
                // callback only changes ispay, so the map is not structurally modified during this
                // iteration.
                callback(bind(post("query", signed("billid", order.getBillno())), new CallBackInfo()));
            }
        }
    }

    /**
     * 签名：各值依次相连，后接商户密钥，取 UTF-8 字节的 MD5，小写十六进制
     */
    public static String mac(String... values) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((String.join("", values) + SETTINGS.getProperty("key")).getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, ...) reads the digest as positive and %032x pads with leading zeros,
            // so the result is always 32 characters; String.join writes a null value as "null".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Properties settings() {
        Properties settings = new Properties();
        try (InputStream in = PayFenvetixServiceImpl.class.getResourceAsStream("/fenvetix.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return settings;
    }

    public static Map<String, String> read(InputStream in) throws IOException {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        // Only the first line of the body is parsed. Each field splits at its first =, so values
        // may contain =, and a repeated name keeps its last value.
        for (String field : new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine().split("&")) {
            String[] nameAndValue = field.split("=", 2);
            fields.put(URLDecoder.decode(nameAndValue[0], "UTF-8"), URLDecoder.decode(nameAndValue[1], "UTF-8"));
        }
        return fields;
    }

    public static void write(Map<String, String> fields, OutputStream out) throws IOException {
        StringJoiner form = new StringJoiner("&");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.add(URLEncoder.encode(field.getKey(), "UTF-8") + "=" + URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Field order is the signing order: merid first, then the pairs as given, then a mac over all
     * those values. For example, signed("billid","7","amount","10.50") signs
     * merid+"7"+"10.50"+key. A null value is sent and signed as "".
     */
    private Map<String, String> signed(String... namesAndValues) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        fields.put("merid", SETTINGS.getProperty("merid"));
        for (int i = 0; i < namesAndValues.length; i += 2) {
            fields.put(namesAndValues[i], namesAndValues[i + 1] == null ? "" : namesAndValues[i + 1]);
        }
        fields.put("mac", mac(fields.values().toArray(new String[0])));
        return fields;
    }

    private Map<String, String> post(String name, Map<String, String> fields) {
        try {
            URLConnection connection = new URL(SETTINGS.getProperty("url") + name).openConnection();
            connection.setDoOutput(true);
            write(fields, connection.getOutputStream());
            return read(connection.getInputStream());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static <T> T bind(Map<String, String> fields, T bean) {
        try {
            // Fields match bean properties by exact name. Names without a writable property are
            // ignored, as is the read-only class property.
            for (PropertyDescriptor property : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
                String value = fields.get(property.getName());
                if (value != null && property.getWriteMethod() != null) {
                    property.getWriteMethod().invoke(bean,
                            property.getPropertyType() == BigDecimal.class ? new BigDecimal(value) : value);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return bean;
    }
}
