/*
 * Generates mock order data with fixed quantities and amounts, either as OrderInfo/OrderDetail
 * objects or as snake_case maps, and writes some of it as JSON files under D:/. Every order ID,
 * customer ID and related code comes from a running number padded to four digits by getStringSeq,
 * so an order and its details share the same ID. Each order gets ten detail lines. The main method
 * only runs mockOids, which writes batches of IDs rather than order records.
 */
package com.drarenor.dapst.util;

import com.drarenor.app.json.gson.DWGsonProvider;
import com.drarenor.dapst.dto.BaseParam;
import com.drarenor.dapst.pojo.OrderDetail;
import com.drarenor.dapst.pojo.OrderInfo;
import com.google.gson.Gson;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.assertj.core.util.DateUtil;

public final class OrderMocker {

    /**
     * Package-private constructor; every member is static.
     */
    OrderMocker() {}

    /**
     * Shared Gson from DWGsonProvider, used by every method here that serializes.
     */
    static Gson gson = DWGsonProvider.getGson();

    /**
     * Builds orders numbered 1 to size, so a size of 0 or less gives an empty list. With
     * withDetail, each order also carries ten detail lines.
     */
    public static List<OrderInfo> mock(int size, boolean withDetail) {
        List<OrderInfo> list = new ArrayList<>();
        for (int i=1; i<=size; i++) {
            list.add(mockOrder(i, withDetail));
        }
        return list;
    }

    private static OrderInfo mockOrder(int i, boolean withDetail) {
        String seq = getStringSeq(i);
        // "O000" plus the padded number, so i=42 gives "O0000042". The same ID is passed down to
        // the details.
        String orderId = "O000" + seq;
        OrderInfo result = new OrderInfo()
                .setOrderId(orderId)
                .setStatus("S")
                .setOrderDate(DateUtil.now())
                .setCustomerId("C000" + seq)
                .setSupplierId("SU00" + seq)
                .setSaleId("SA00" + seq)
                .setTotalQuantity(new BigDecimal("100.00"))
                .setTotalAmount(new BigDecimal("1000.00"));
        if (withDetail) {
            result.setDetails(mockOrderDetailList(orderId));
        }
        return result;
    }

    private static List<OrderDetail> mockOrderDetailList(String orderId) {
        List<OrderDetail> list = new ArrayList<>();
        // Each of the ten lines has price 10.00 times quantity 10.00 = amount 100.00. Together
        // they total quantity 100.00 and amount 1000.00, matching the order header.
        for (int i=1; i<=10; i++) {
            String seq = getStringSeq(i);
            list.add(new OrderDetail()
                    .setOrderId(orderId)
                    .setSeq(i)
                    .setProductId("P000" + seq)
                    .setProductName("PROD" + seq)
                    .setPrice(new BigDecimal("10.00"))
                    .setQuantity(new BigDecimal("10.00"))
                    .setAmount(new BigDecimal("100.00")));
        }
        return list;
    }

    private static String getStringSeq(int i) {
        // Left-pads to four digits: 7 gives "0007", 42 gives "0042" and 999 gives "0999". Values
        // of 1000 and above are returned as they are, so 12345 stays five digits.
        if (i < 10) {
            return "000" + i;
        }
        else if (i < 100) {
            return "00" + i;
        }
        else if (i < 1000) {
            return "0" + i;
        }
        return "" + i;
    }

    /**
     * @param size number of order records
     */
    private static void mockJsonData(int size, String fileName) throws Exception {
        // Builds orders with details and wraps the list as the data of a BaseParam. The Gson JSON
        // is then written to fileName under D:/.
        List<OrderInfo> list = mock(size, true);
        BaseParam<List<OrderInfo>> param = new BaseParam<List<OrderInfo>>().setData(list);
        String jsonString = gson.toJson(param);
        String dir = "D:/";
        Files.createDirectories(Paths.get(dir));
        String path = dir + File.separator + fileName;
        FileUtil.createFile(new File(path), jsonString);

        byte[] jsonBytes = jsonString.getBytes(StandardCharsets.UTF_8);
        long jsonByteSize = jsonBytes.length;
        // Sizes come from the UTF-8 byte length, not the string length. For example, 2,097,152
        // bytes prints 2048.0 KB and 2.0 MB.
        double kbSize = (double) jsonByteSize / 1024;
        double mbSize = kbSize / 1024;

        System.out.println("JSON数据大小（Bytes）：" + jsonByteSize);
        System.out.println("JSON数据大小（KB）：" + kbSize);
        System.out.println("JSON数据大小（MB）：" + mbSize);
    }

    /**
     * Same fields as mockOrder, but stored under snake_case keys for IDs beginId through endId
     * inclusive. Each row also carries "$state" = "C".
     */
    private static List<Map<String, Object>> mockOrderInfo(int beginId, int endId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i=beginId; i<=endId; i++) {
            String seq = getStringSeq(i);
            Map<String, Object> orderInfo = new HashMap<>();
            orderInfo.put("order_id", "O000" + seq);
            orderInfo.put("status", "S");
            orderInfo.put("order_date", DateUtil.now());
            orderInfo.put("customer_id", "C000" + seq);
            orderInfo.put("supplier_id", "SU00" + seq);
            orderInfo.put("sale_id", "SA00" + seq);
            orderInfo.put("total_quantity", new BigDecimal("100.00"));
            orderInfo.put("total_amount", new BigDecimal("1000.00"));
            orderInfo.put("$state", "C");
            list.add(orderInfo);
        }
        return list;
    }

    private static List<Map<String, Object>> mockOrderDetail(String orderId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i=1; i<=10; i++) {
            String seq = getStringSeq(i);
            Map<String, Object> orderDetail = new HashMap<>();
            orderDetail.put("order_id", orderId);
            orderDetail.put("seq", i);
            orderDetail.put("product_id", "P000" + seq);
            orderDetail.put("product_name", "PROD" + seq);
            orderDetail.put("price", new BigDecimal("10.00"));
            orderDetail.put("quantity", new BigDecimal("10.00"));
            orderDetail.put("amount", new BigDecimal("100.00"));
            orderDetail.put("$state", "C");
            list.add(orderDetail);
        }
        return list;
    }

    private static void mockOids() throws Exception {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i=1; i<=60; i++) {
            // Batch i covers IDs (i-1)*100+1 to i*100, so batch 3 is 201 to 300 and the 60 batches
            // cover 1 to 6000.
            int beginId = ((i-1) * 100) +1;
            int endId = i * 100;
            List<String> oids = new ArrayList<>();
            for (int j=beginId; j<=endId; j++) {
                String seq = getStringSeq(j);
                oids.add("O000" + seq);
            }
            Map<String, String> map = new HashMap<>();
            map.put("数据集名称", "数据集-" + i);
            // The ID list is serialized to a JSON string first. As a result, each "oids" value in
            // oids.json is a string holding a JSON array, not a nested array.
            map.put("oids", gson.toJson(oids));
            list.add(map);
        }
        String dir = "D:/";
        Files.createDirectories(Paths.get(dir));
        String path = dir + File.separator + "oids.json";
        FileUtil.createFile(new File(path), gson.toJson(list));
    }

    /**
     * 产生json格式的2份订单数据：(1)订单主档，(2)订单明细
     */
    private static void mockDataSet(int beginId, int endId) throws Exception {
        // For example, beginId 1 and endId 5 give five order maps and 50 detail maps, which are
        // printed and written to "1-5.json" under D:/.
        List<Map<String, Object>> orderInfo = mockOrderInfo(beginId, endId);
        List<Map<String, Object>> detailList = new ArrayList<>();
        orderInfo.forEach(order -> {
            String orderId = (String) order.get("order_id");
            // Details for all orders go into one flat list, linked back to their order only by
            // order_id.
            detailList.addAll(mockOrderDetail(orderId));
        });
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> dataset = new HashMap<>();
        dataset.put("order_info", orderInfo);
        dataset.put("order_detail", detailList);
        param.put("dataset", dataset);
        String jsonString = gson.toJson(param);
        System.out.println(jsonString);
        String dir = "D:/";
        Files.createDirectories(Paths.get(dir));
        String path = dir + File.separator + beginId + "-" + endId + ".json";
        FileUtil.createFile(new File(path), jsonString);

    }

    public static void main(String[] args) throws Exception {
        // Only the ID batches are generated.
        mockOids();
    }
}
