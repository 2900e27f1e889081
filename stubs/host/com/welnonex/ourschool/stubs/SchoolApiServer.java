/*
 * Answers form-encoded POSTs to /api from JSON tables parsed once from school-data.json, picking
 * the lambda registered for the form's "action" field; reads filter and copy rows, and the publish
 * and update actions add to or change the live tables in place. A form that names an academic year
 * other than the file's gets empty tables from the read actions, and date ranges are compared as
 * yyyy-MM-dd text. A request that is not POST /api, or has an unknown action, gets HTTP 400, while
 * a refused write still gets HTTP 200, with its reason as the result text in place of "Success".
 * The handler is synchronized, so requests are served one at a time, and the answered count grows
 * only after a reply's body has been written, which is the count Host.settle polls.
 */
package com.welnonex.ourschool.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Replacement of the school's web API for this machine: a small HTTP server on 127.0.0.1 that
 * serves every call of the app's rest.ApiService (form posts to /api, dispatched on the "action"
 * field) from its own data file, school-data.json on the class path. It filters by user, class,
 * section and date range, and stores new leave requests, status changes and published videos in
 * its live tables (a fresh copy of the file on each start).
 */
public class SchoolApiServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, JsonElement>> actions = new HashMap<>();
    private final AtomicInteger answered = new AtomicInteger();

    /** A request that cannot be served: answered with HTTP 400 and its message as the result. */
    private static class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    private SchoolApiServer(int port) throws IOException {
        try (InputStream in = SchoolApiServer.class.getResourceAsStream("/school-data.json")) {
            if (in == null) {
                throw new IOException("school-data.json is not on the class path");
            }
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        actions.put("singlestudentleavelist", f -> leaves(where(rows("leaves", f), "userid", need(f, "userid"))));
        actions.put("allstudentleavelist", f -> leaves(within(where(rows("leaves", f), "usertype", "student"), "from_date", "to_date", f)));
        actions.put("staffleavelist", f -> leaves(within(where(rows("leaves", f), "usertype", "staff"), "from_date", "to_date", f)));
        actions.put("publishstudentleave", f -> result(applyLeave(f, "students")));
        actions.put("publishstaffleave", f -> result(applyLeave(f, "staff")));
        actions.put("updateleavestatus", f -> result(updateLeaveStatus(f)));
        actions.put("feesstatement", f -> within(rows("fees", f), "fede_date", "fede_date", f));
        actions.put("accountsreport", f -> within(rows("accounts", f), "acc_date", "acc_date", f));
        actions.put("classec", f -> {
            JsonObject answer = new JsonObject();
            answer.add("classes", rows("classes", f));
            answer.add("section", rows("sections", f));
            return answer;
        });
        actions.put("timetable", f -> without(where(rows("timetables", f), "classid", need(f, "classid"),
                "sectionid", need(f, "sectionid")), "classid", "sectionid"));
        actions.put("stafftimetable", f -> without(where(rows("stafftimetables", f), "staffid", need(f, "staffid")), "staffid"));
        actions.put("teachstaffdata", f -> without(where(table("staff"), "kind", "teaching"), "kind", "role"));
        actions.put("nonteachstaffdata", f -> without(where(table("staff"), "kind", "nonteaching"), "kind", "role"));
        actions.put("smsgroup", f -> without(where(table("smsgroups"), "grouptype", need(f, "grouptype")), "grouptype"));
        actions.put("stdsecstudent", f -> without(where(rows("students", f), "classid", need(f, "classid"),
                "sectionid", need(f, "sectionid")), "classid", "sectionid"));
        actions.put("publishvideo", f -> result(publishVideo(f)));

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port with a fresh copy of the data file. */
    public static SchoolApiServer start(int port) throws IOException {
        return new SchoolApiServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    /** The live rows of a table of the data file, such as "leaves" or "videos". */
    public JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** How many requests have been fully answered so far. */
    public int requestCount() {
        return answered.get();
    }

    /** Runs the server alone, on port 8089 or the port given, until the process is stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("School API replacement at http://127.0.0.1:" + port + "/api");
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement answer;
        try {
            if (!exchange.getRequestMethod().equals("POST") || !exchange.getRequestURI().getPath().equals("/api")) {
                throw new BadRequest("Failed: only POST /api is served");
            }
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Function<Map<String, String>, JsonElement> action = actions.get(form.get("action"));
            if (action == null) {
                throw new BadRequest("Failed: unknown action " + form.get("action"));
            }
            answer = action.apply(form);
        } catch (BadRequest e) {
            code = 400;
            answer = result(e.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        answered.incrementAndGet();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** A table's rows for a request: none when the request names another academic year. */
    private JsonArray rows(String name, Map<String, String> form) {
        String year = form.get("academicyear");
        return year == null || year.equals(data.get("academicyear").getAsString()) ? table(name) : new JsonArray();
    }

    /** The rows whose fields hold the given values (key, value, key, value, ...). */
    private static JsonArray where(JsonArray rows, String... keyValues) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                JsonElement value = row.getAsJsonObject().get(keyValues[i]);
                match &= value != null && value.getAsString().equals(keyValues[i + 1]);
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose field holds the value, or null. */
    private static JsonObject find(JsonArray rows, String key, String value) {
        JsonArray found = where(rows, key, value);
        return found.size() > 0 ? found.get(0).getAsJsonObject() : null;
    }

    /**
     * The rows whose dates [fromKey, toKey] overlap the request's fromdate..todate, both ends
     * inclusive (yyyy-MM-dd, so the text compares as the date does).
     */
    private static JsonArray within(JsonArray rows, String fromKey, String toKey, Map<String, String> form) {
        String from = date(form, "fromdate").toString();
        String to = date(form, "todate").toString();
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject o = row.getAsJsonObject();
            if (o.get(fromKey).getAsString().compareTo(to) <= 0 && o.get(toKey).getAsString().compareTo(from) >= 0) {
                found.add(row);
            }
        }
        return found;
    }

    /** Copies of the rows without the given fields. */
    private static JsonArray without(JsonArray rows, String... keys) {
        JsonArray copies = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> field : row.getAsJsonObject().entrySet()) {
                copy.add(field.getKey(), field.getValue());
            }
            for (String key : keys) {
                copy.remove(key);
            }
            copies.add(copy);
        }
        return copies;
    }

    private static JsonArray leaves(JsonArray rows) {
        return without(rows, "usertype", "userid");
    }

    private static String need(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new BadRequest("Failed: " + key + " is missing");
        }
        return value.trim();
    }

    private static LocalDate date(Map<String, String> form, String key) {
        try {
            return LocalDate.parse(need(form, key));
        } catch (DateTimeParseException e) {
            throw new BadRequest("Failed: " + key + " is not a yyyy-MM-dd date");
        }
    }

    /** The request's academic year, which must be the data file's. */
    private void checkYear(Map<String, String> form) {
        String year = need(form, "academicyear");
        if (!year.equals(data.get("academicyear").getAsString())) {
            throw new BadRequest("Failed: unknown academic year " + year);
        }
    }

    private static JsonObject result(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", text);
        return answer;
    }

    /** Runs a write; its refusal becomes the result text instead of an HTTP error. */
    private static String attempt(Runnable write) {
        try {
            write.run();
            return "Success";
        } catch (BadRequest e) {
            return e.getMessage();
        }
    }

    private String applyLeave(Map<String, String> form, String users) {
        return attempt(() -> {
            checkYear(form);
            JsonObject user = find(table(users), "id", need(form, "userid"));
            JsonObject type = find(table("leavetypes"), "id", need(form, "leavetype"));
            String reason = need(form, "reason");
            if (user == null || type == null) {
                throw new BadRequest(user == null ? "Failed: unknown user" : "Failed: unknown leave type");
            }
            LocalDate from = date(form, "fromdate");
            LocalDate to = date(form, "todate");
            if (from.isAfter(to)) {
                throw new BadRequest("Failed: fromdate is after todate");
            }
            boolean student = users.equals("students");
            JsonObject leave = new JsonObject();
            int id = 0;
            for (JsonElement row : table("leaves")) {
                id = Math.max(id, row.getAsJsonObject().get("leave_id").getAsInt());
            }
            leave.addProperty("leave_id", String.valueOf(id + 1));
            leave.addProperty("usertype", student ? "student" : "staff");
            leave.addProperty("userid", user.get("id").getAsString());
            leave.addProperty("name", user.get("name").getAsString());
            leave.addProperty("classname", student
                    ? find(table("classes"), "classid", user.get("classid").getAsString()).get("classname").getAsString() + "-"
                    + find(table("sections"), "secid", user.get("sectionid").getAsString()).get("secname").getAsString()
                    : user.get("role").getAsString());
            leave.addProperty("leave_type", type.get("name").getAsString());
            leave.addProperty("from_date", from.toString());
            leave.addProperty("to_date", to.toString());
            leave.addProperty("reason", reason);
            leave.addProperty("status", "Pending");
            table("leaves").add(leave);
        });
    }

    private String updateLeaveStatus(Map<String, String> form) {
        return attempt(() -> {
            checkYear(form);
            JsonObject leave = find(table("leaves"), "leave_id", need(form, "leaveid"));
            String status = need(form, "status");
            if (leave == null) {
                throw new BadRequest("Failed: no such leave");
            }
            if (!status.equals("Approved") && !status.equals("Rejected")) {
                throw new BadRequest("Failed: status must be Approved or Rejected");
            }
            leave.addProperty("status", status);
        });
    }

    private String publishVideo(Map<String, String> form) {
        return attempt(() -> {
            checkYear(form);
            need(form, "title");
            need(form, "youtubeid");
            JsonObject video = new JsonObject();
            for (String key : new String[]{"academicyear", "loginid", "classid", "sectionid", "usertype", "userid",
                    "title", "description", "youtubeid"}) {
                video.addProperty(key, form.containsKey(key) ? form.get(key) : "");
            }
            table("videos").add(video);
        });
    }
}
