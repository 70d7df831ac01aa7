/*
 * Runs the whole payment flow from the command line. Each pair of arguments, an order id then an
 * amount, is billed through payFenvetix; then the unpaid bills are paid from the wallet, their
 * paid state is fetched back, and the first booked bill is refunded in full. The shared order map
 * is printed after each step, so its ispay codes 0, 1 and 2 show booked, paid and refunded.
 */
import com.fenvetix.model.*;
import com.fenvetix.service.PayFenvetixService;
import com.fenvetix.service.impl.PayFenvetixServiceImpl;

import java.math.BigDecimal;
import java.util.*;

/**
 *功能：示例：像订货系统那样调用第三方支付，参数为成对的订单号与金额
*/
public class PayFenvetixExample {
    public static void main(String[] args) {
        // A linked map keeps booking order, so the printout and the refund target follow the order
        // of the arguments.
        Map<String, Torder> orders = new LinkedHashMap<String, Torder>();
        PayFenvetixService service = new PayFenvetixServiceImpl(orders);
        // An unpaired last argument is skipped.
        for (int i = 0; i + 1 < args.length; i += 2) {
            BillInfo billInfo = new BillInfo();
            billInfo.setOrderid(args[i]);
            billInfo.setAmount(new BigDecimal(args[i + 1]));
            ReturnBillInfo bill = service.payFenvetix(billInfo);
            print("payFenvetix: " + bill.getRetcode() + " " + bill.getResmsg() + " " + bill.getParams(), orders);
        }
        service.payWallet();
        print("payWallet", orders);
        service.updatePayBypayWallet();
        print("updatePayBypayWallet", orders);
        // Needs at least one booked bill, otherwise next() throws NoSuchElementException.
        Torder first = orders.values().iterator().next();
        RefundRequestInfo refundRequestInfo = new RefundRequestInfo();
        refundRequestInfo.setBillnum(first.getBillno());
        refundRequestInfo.setRefoundamount(first.getActualamount());
        print("refundRequestFenvetix: " + service.refundRequestFenvetix(refundRequestInfo).getRetmsg(), orders);
    }

    private static void print(String step, Map<String, Torder> orders) {
        System.out.println(step);
        for (Torder order : orders.values()) {
            System.out.println("  order " + order.getTorderid() + " bill " + order.getBillno() + " ispay " + order.getIspay());
        }
    }
}
