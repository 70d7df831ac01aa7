package com.fenvetix.stub;

import com.fenvetix.model.Torder;
import com.fenvetix.service.impl.PayFenvetixServiceImpl;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.*;
import java.util.*;

/**
 *功能：第三方支付网关的替身（stand-in），不是真的网关：在设置的端口上提供四种交换，账单只在内存中
*/
public class FenvetixGatewayStub {
    private static final String[][] REQUESTS = {{"pay", "merid", "orderid", "amount"},
            {"walletpay", "merid", "billid", "amount"}, {"query", "merid", "billid"},
            {"refund", "merid", "billnum", "refoundamount", "partnerbillno", "refundtype", "remark"}};

    private final Properties settings = PayFenvetixServiceImpl.settings();
    private final Map<String, Torder> bills = new HashMap<String, Torder>();

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("payment gateway stand-in started");
    }

    public static void start() throws IOException {
        FenvetixGatewayStub stub = new FenvetixGatewayStub();
        URI url = URI.create(stub.settings.getProperty("url"));
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        for (String[] request : REQUESTS) {
            server.createContext(url.getPath() + request[0], exchange -> {
                Map<String, String> answer = stub.answer(request, PayFenvetixServiceImpl.read(exchange.getRequestBody()));
                exchange.sendResponseHeaders(200, 0);
                PayFenvetixServiceImpl.write(answer, exchange.getResponseBody());
                exchange.close();
            });
        }
        server.start();
    }

    private Map<String, String> answer(String[] request, Map<String, String> in) {
        if (!settings.getProperty("merid").equals(in.get("merid"))) {
            return answer("1001", "unknown merchant id");
        }
        if (!PayFenvetixServiceImpl.mac(Arrays.stream(request, 1, request.length).map(in::get).toArray(String[]::new))
                .equals(in.get("mac"))) {
            return answer("1002", "mac does not match");
        }
        Torder bill = bills.get(in.containsKey("billnum") ? in.get("billnum") : in.get("billid"));
        if ("pay".equals(request[0])) {
            bill = new Torder();
            bill.setActualamount(new BigDecimal(in.get("amount")));
            if (bill.getActualamount().signum() <= 0) {
                return answer("2001", "amount must be above zero");
            }
            bill.setTorderid(in.get("orderid"));
            bill.setBillno(String.valueOf(bills.size() + 1));
            bill.setIspay("0");
            bills.put(bill.getBillno(), bill);
            return answer("0000", "bill made", "billid", bill.getBillno(), "orderid", bill.getTorderid(),
                    "token", UUID.randomUUID().toString());
        }
        if (bill == null) {
            return answer("3001", "no such bill");
        }
        if ("walletpay".equals(request[0])) {
            if (!"0".equals(bill.getIspay())) {
                return answer("3002", "bill is not awaiting payment");
            }
            if (bill.getActualamount().compareTo(new BigDecimal(in.get("amount"))) != 0) {
                return answer("3003", "amount differs from the bill");
            }
            bill.setIspay("1");
            return answer("0000", "paid from wallet");
        }
        if (!"1".equals(bill.getIspay())) {
            return answer("4001", "bill is not paid");
        }
        if ("query".equals(request[0])) {
            return signed(answer("0000", "bill is paid", "billid", bill.getBillno(), "orderid", bill.getTorderid(),
                    "amount", bill.getActualamount().toString()));
        }
        if (new BigDecimal(in.get("refoundamount")).compareTo(bill.getActualamount()) > 0) {
            return answer("5001", "refund exceeds the billed amount");
        }
        bill.setIspay("2");
        return signed(answer("0000", "refunded", "billnum", bill.getBillno(), "refoundamount", in.get("refoundamount")));
    }

    private static Map<String, String> answer(String retcode, String retmsg, String... namesAndValues) {
        Map<String, String> answer = new LinkedHashMap<String, String>();
        answer.put("retcode", retcode);
        answer.put("retmsg", retmsg);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            answer.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return answer;
    }

    private static Map<String, String> signed(Map<String, String> answer) {
        answer.put("mac", PayFenvetixServiceImpl.mac(answer.values().toArray(new String[0])));
        return answer;
    }
}
