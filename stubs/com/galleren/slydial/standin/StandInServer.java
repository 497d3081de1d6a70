package com.galleren.slydial.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the voice service's two servers, which cannot be reached from here: its API
 * server (the ".../prod/" endpoint the app's main Retrofit adapter calls) and its SMS verification
 * service. One loopback HTTP server answers both from state it keeps in memory (accounts, uploaded
 * recordings, campaigns, a call log, verification codes), in the text formats the app's
 * *Method parsers in api.method read. It writes dates in this machine's time zone, the zone the
 * app reads them in (the " ET" the campaign report carries is only a suffix to the app).
 * <p>
 * Billing is not stood in for: adding funds always answers unpaid, and a new account has no plan
 * and no balance. Only test code makes a user premium, through {@link #setPlan}.
 */
public class StandInServer {

    public static final String API_ENDPOINT_PROPERTY = "slydial.api.endpoint";
    public static final String SMS_ENDPOINT_PROPERTY = "slydial.sms.endpoint";
    public static final String FAQ_URL_PROPERTY = "slydial.faq.url";
    private static final String FAQ_PATH = "/appfaqandroid.html";
    private static final String FAQ_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>FAQ</title></head><body>"
            + "<h3>How do I call someone?</h3><p>Dial a number, pick a contact or a favourite on Home. The call goes"
            + " through the service's access number.</p>"
            + "<h3>How do I send a recorded message?</h3><p>Record it with the record button, then send it to"
            + " contacts and numbers now, or schedule it for a date and time.</p>"
            + "<h3>Where do I see what was sent?</h3><p>History lists sent and scheduled campaigns and each"
            + " campaign's calls. A scheduled one can be rescheduled or deleted.</p>"
            + "<h3>Who can record messages?</h3><p>Users with a plan. Profile shows the plans and adds funds.</p>"
            + "</body></html>";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String BASIC_AUTH = "Basic QVBJX1VTRVI6QVBJX1BBU1NXT1JE"; // API_USER:API_PASSWORD
    private static final String WRONG_LOGIN = "ERROR: wrong ani or password";
    private static final String NOT_PREMIUM = "ERROR: user is not premium";
    private static final Pattern NUMBER_KEY = Pattern.compile("p(\\d+)");

    private static StandInServer running;

    private final ServerSocket socket;
    private final ExecutorService workers;
    private final String endpoint;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, AudioFile> files = new LinkedHashMap<>();
    private final Map<String, Campaign> campaigns = new LinkedHashMap<>();
    private final List<Call> callLog = new ArrayList<>();
    private final Map<String, String> verificationCodes = new HashMap<>();
    private int sequence;

    /**
     * Starts the server once for this class loader, on a free loopback port, and points the app's
     * endpoint settings at it. Later calls return the running server.
     */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.setProperty(API_ENDPOINT_PROPERTY, running.endpoint + "/prod/");
            System.setProperty(SMS_ENDPOINT_PROPERTY, running.endpoint + "/sms");
            System.setProperty(FAQ_URL_PROPERTY, running.endpoint + FAQ_PATH);
        }
        return running;
    }

    private StandInServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Daemon threads, so the server never keeps the JVM alive.
        workers = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "stand-in-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        workers.execute(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        });
        endpoint = "http://127.0.0.1:" + socket.getLocalPort();
    }

    // region test-facing state

    /** Forgets all accounts, recordings, campaigns, calls and verification codes. */
    public synchronized void reset() {
        accounts.clear();
        files.clear();
        campaigns.clear();
        callLog.clear();
        verificationCodes.clear();
    }

    /** An account as register makes it: no plan, no balance. */
    public synchronized Account addUser(String ani, String password, String name, String email) {
        Account account = new Account(ani, password, name, email);
        accounts.put(digits(ani), account);
        return account;
    }

    /**
     * Sets what checkbalance reports. A monthly or annual plan runs 30 or 365 days from now. Only
     * test code calls this: the stand-in takes no payment.
     */
    public synchronized void setPlan(String ani, String plan, float balance) {
        Account account = accounts.get(digits(ani));
        account.plan = plan;
        account.balance = balance;
        String lower = plan.toLowerCase(Locale.US);
        if (lower.contains("monthly") || lower.contains("annual")) {
            Calendar expiry = Calendar.getInstance(Locale.US);
            expiry.add(Calendar.DAY_OF_YEAR, lower.contains("monthly") ? 30 : 365);
            account.expiry = format("MM-dd-yyyy", expiry.getTime());
        } else {
            account.expiry = "";
        }
    }

    public synchronized Account user(String ani) {
        return accounts.get(digits(ani));
    }

    /** The user's recordings, oldest first. */
    public synchronized List<AudioFile> files(String ani) {
        List<AudioFile> list = new ArrayList<>();
        for (AudioFile file : files.values()) {
            if (digits(file.owner).equals(digits(ani))) {
                list.add(file);
            }
        }
        return list;
    }

    /** The user's campaigns, oldest first. */
    public synchronized List<Campaign> campaigns(String ani) {
        List<Campaign> list = new ArrayList<>();
        for (Campaign campaign : campaigns.values()) {
            if (digits(campaign.owner).equals(digits(ani))) {
                list.add(campaign);
            }
        }
        return list;
    }

    /** The user's calls, oldest first. */
    public synchronized List<Call> callLog(String ani) {
        List<Call> list = new ArrayList<>();
        for (Call call : callLog) {
            if (digits(call.owner).equals(digits(ani))) {
                list.add(call);
            }
        }
        return list;
    }

    /** The code last sent to this number (digits compared), as its phone would show it; or null. */
    public synchronized String lastVerificationCode(String phone) {
        return verificationCodes.get(digits(phone));
    }

    // endregion

    // region HTTP

    private void accept() {
        while (true) {
            final Socket client;
            try {
                client = socket.accept();
            } catch (IOException e) {
                return;
            }
            workers.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        serve(client);
                    } catch (IOException e) {
                        // the app gave up on the connection
                    } finally {
                        try {
                            client.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            });
        }
    }

    /**
     * One HTTP/1.1 exchange a connection (answered with Connection: close): the request line,
     * headers and a Content-Length body in; status, headers (names as written) and body out.
     */
    private void serve(Socket client) throws IOException {
        InputStream in = new BufferedInputStream(client.getInputStream());
        Exchange exchange = new Exchange();
        String[] requestLine = readLine(in).split(" ");
        if (requestLine.length < 2) {
            return;
        }
        String target = requestLine[1];
        int question = target.indexOf('?');
        exchange.path = (question < 0 ? target : target.substring(0, question)).replaceAll("/+", "/");
        exchange.rawQuery = question < 0 ? null : target.substring(question + 1);
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                exchange.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
            }
        }
        String length = exchange.headers.get("content-length");
        exchange.body = new byte[length == null ? 0 : Integer.parseInt(length)];
        new DataInputStream(in).readFully(exchange.body);
        try {
            route(exchange);
        } catch (RuntimeException e) {
            exchange.answer(500, "text/plain", String.valueOf(e));
        }
        if (exchange.response.length == 0) {
            // an empty list is still one (empty) line of text, as the app's parsers read it
            exchange.response = "\n".getBytes(UTF8);
        }
        OutputStream out = client.getOutputStream();
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(exchange.status).append(exchange.status == 200 ? " OK" : " Error").append("\r\n");
        for (Map.Entry<String, String> header : exchange.responseHeaders.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        head.append("Content-Length: ").append(exchange.response.length).append("\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes(UTF8));
        out.write(exchange.response);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private void route(Exchange exchange) {
        if (exchange.path.equals(FAQ_PATH)) {
            exchange.answer(200, "text/html; charset=UTF-8", FAQ_PAGE);
        } else if (exchange.path.startsWith("/sms/")) {
            serveSms(exchange, exchange.path.substring("/sms".length()));
        } else if (exchange.path.startsWith("/prod/")) {
            if (!BASIC_AUTH.equals(exchange.headers.get("authorization"))) {
                exchange.answer(401, "text/plain", "Unauthorized");
                return;
            }
            Request request = new Request(exchange);
            String answer;
            synchronized (this) {
                answer = call(exchange.path.substring("/prod/".length()), request);
            }
            if (request.download != null) {
                exchange.responseHeaders.put("Content-Disposition", "attachment; filename=" + request.download.filename);
                exchange.answer(200, "audio/wav", request.download.bytes);
            } else if (answer == null) {
                exchange.answer(404, "text/plain", "Not Found");
            } else {
                exchange.answer(200, "text/plain; charset=UTF-8", answer);
            }
        } else {
            exchange.answer(404, "text/plain", "Not Found");
        }
    }

    /** The SMS service: JSON in, JSON out, HTTP 200 for both outcomes of a check. */
    private void serveSms(Exchange exchange, String path) {
        JsonObject body = new JsonObject();
        JsonElement parsed = new JsonParser().parse(new String(exchange.body, UTF8));
        if (parsed != null && parsed.isJsonObject()) {
            body = parsed.getAsJsonObject();
        }
        String phone = digits(jsonString(body, "phone"));
        String status;
        synchronized (this) {
            if (path.equals("/verification/send")) {
                if (phone.isEmpty()) {
                    status = "invalid";
                } else {
                    int length = 4 + random.nextInt(3);
                    StringBuilder code = new StringBuilder();
                    for (int i = 0; i < length; i++) {
                        code.append(random.nextInt(10));
                    }
                    // The code is only kept in memory and read back through lastVerificationCode.
                    // This stub sends no text message, unlike the real SMS verification service,
                    // which delivers the code to the phone.
                    verificationCodes.put(phone, code.toString());
                    status = "sent";
                }
            } else if (path.equals("/verification/check")) {
                String code = verificationCodes.get(phone);
                status = code != null && code.equals(jsonString(body, "code")) ? "approved" : "invalid";
            } else {
                exchange.answer(404, "application/json", "{\"status\":\"not found\"}");
                return;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        exchange.answer(200, "application/json; charset=UTF-8", answer.toString());
    }

    private static String jsonString(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // endregion

    // region API calls

    /** Answers one API call with the text its parser reads; null for an unknown call. */
    private String call(String name, Request q) {
        switch (name) {
            case "checkaccount":
                return accounts.containsKey(digits(q.get("ani"))) ? "OK" : "No Account Found";
            case "register":
                return register(q);
            case "forget_password": {
                Account account = accounts.get(digits(q.get("ani")));
                if (account == null || !account.email.equalsIgnoreCase(q.get("email"))) {
                    return "ERROR: email does not match the account";
                }
                return "OK";
            }
            default:
                break;
        }
        Account user = login(q);
        switch (name) {
            case "checkbalance":
                if (user == null) {
                    return WRONG_LOGIN;
                }
                return "ppc_balance=" + String.format(Locale.US, "%.2f", user.balance) + "\nplan=" + user.plan
                        + (user.expiry.isEmpty() ? "" : "\nexpiration date=" + user.expiry);
            case "downloadcontact":
                if (user == null) {
                    return WRONG_LOGIN;
                }
                // A third field keeps the line end the app's reader adds out of the email.
                return user.isPremium() ? "\"" + user.name + "\",\"" + user.email + "\",\"" + user.ani + "\"" : NOT_PREMIUM;
            case "savecontact":
                if (q.get("ani").isEmpty()) {
                    return "ERROR: Need Phone";
                }
                if (user == null) {
                    return WRONG_LOGIN;
                }
                if (!user.isPremium()) {
                    return NOT_PREMIUM;
                }
                user.name = q.get("name");
                user.email = q.get("email");
                return "OK";
            case "get_callerid":
                if (user == null) {
                    return "ERROR: ani not registered";
                }
                return user.callerId.isEmpty() ? "ERROR: callerid not found" : user.callerId;
            case "set_callerid": {
                if (user == null) {
                    return "ERROR: ani not registered";
                }
                String callerId = q.get("callerid");
                if (callerId.isEmpty()) {
                    return "ERROR: callerid required";
                }
                if (number(callerId) == null) {
                    return "ERROR: callerid invalid";
                }
                user.callerId = number(callerId);
                return "OK";
            }
            case "delete_callerid":
                if (user == null) {
                    return "ERROR: ani not registered";
                }
                if (user.callerId.isEmpty() || !user.callerId.equals(number(q.get("callerid")))) {
                    return "ERROR: callerid not found.";
                }
                user.callerId = "";
                return "OK";
            case "addfunds":
                return user == null ? WRONG_LOGIN : "ERROR: payment declined";
            default:
                break;
        }
        if (user == null) {
            return WRONG_LOGIN;
        }
        switch (name) {
            case "placecall": {
                String number = number(q.get("number"));
                if (number == null) {
                    return "ERROR: invalid destination number";
                }
                // placecall only adds an entry to the call log here and dials nothing, whereas the
                // real service connects the call through its access number.
                callLog.add(new Call(user.ani, number, new Date(), true));
                return "OK";
            }
            case "audiolists": {
                StringBuilder list = new StringBuilder();
                for (AudioFile file : files(user.ani)) {
                    list.append(file.filename).append(',').append(format("yyyy-MM-dd HH:mm:ss", file.date))
                            .append(',').append(file.lengthMs).append(',').append(file.name).append('\n');
                }
                return list.toString();
            }
            case "uploadaudio": {
                Part part = q.parts.get("audiofile");
                if (part == null || part.bytes.length == 0) {
                    return "ERROR: audiofile required";
                }
                store(user, part);
                return "OK";
            }
            case "deleteaudio": {
                AudioFile file = files.get(q.get("filename"));
                if (file == null || !file.owner.equals(user.ani)) {
                    return "ERROR: file not found";
                }
                files.remove(file.filename);
                return "OK";
            }
            case "downloadaudio": {
                AudioFile file = files.get(q.get("filename"));
                if (file == null || !file.owner.equals(user.ani)) {
                    return "ERROR: file not found";
                }
                q.download = file;
                return "";
            }
            case "sendwithuploaded": {
                AudioFile file = files.get(q.get("filename"));
                if (file == null || !file.owner.equals(user.ani)) {
                    return "ERROR: cannot find audio file";
                }
                return send(user, file, q, q.get("start"));
            }
            case "sendwithaudio": {
                Part part = q.parts.get("audiofile");
                if (part == null || part.bytes.length == 0) {
                    return "ERROR: cannot find audio file";
                }
                if (numbers(q) == null) {
                    return "ERROR: Invalid Destinations Numbers";
                }
                return send(user, store(user, part), q, "");
            }
            case "reschedule_campaign": {
                if (q.get("campaignid").isEmpty()) {
                    return "ERROR: Group id required";
                }
                Campaign campaign = campaigns.get(q.get("campaignid"));
                if (campaign == null || !campaign.owner.equals(user.ani)) {
                    return "ERROR: campaign not found";
                }
                if (!Campaign.SCHEDULED.equals(campaign.status)) {
                    return "ERROR: campaign cannot be updated";
                }
                Date start = parseUtc("yyyy-MM-dd HH:mm:ss", q.get("start"));
                if (start == null) {
                    return "ERROR: Invalid Start Time";
                }
                campaign.start = start;
                return "OK";
            }
            case "delete_campaign": {
                Campaign campaign = campaigns.get(q.get("campaignid"));
                if (campaign == null || !campaign.owner.equals(user.ani)) {
                    return "ERROR: campaign not found";
                }
                campaigns.remove(campaign.id);
                return "OK";
            }
            case "allcallhistory":
                return user.isPremium() ? campaignLines(user) : NOT_PREMIUM;
            case "campaignhistory": {
                StringBuilder text = new StringBuilder();
                for (Campaign campaign : newestFirst(user)) {
                    text.append(campaign.id).append(',').append(campaign.recipients.size()).append(',')
                            .append(campaign.filename).append(',')
                            .append(format("yyyy-MM-dd HH:mm:ss", campaign.start)).append(" ET\n");
                }
                return text.toString();
            }
            case "campaigndetails": {
                if (!user.isPremium()) {
                    return NOT_PREMIUM;
                }
                Campaign campaign = campaigns.get(q.get("campaignid"));
                if (campaign == null || !campaign.owner.equals(user.ani)) {
                    return "ERROR: campaign not found";
                }
                StringBuilder text = new StringBuilder("file=").append(campaign.filename).append('\n');
                for (Map.Entry<String, String> recipient : campaign.recipients.entrySet()) {
                    Date date = campaign.delivered != null ? campaign.delivered : campaign.start;
                    text.append(recipient.getKey()).append(',').append(format("yyyy-MM-dd HH:mm:ss", date))
                            .append(',').append(recipient.getValue()).append('\n');
                }
                return text.toString();
            }
            case "callhistory": {
                StringBuilder text = new StringBuilder();
                for (Call call : callLog(user.ani)) {
                    text.append(call.number).append(',').append(format("yyyy-MM-dd HH:mm:ss", call.date)).append('\n');
                }
                return text.toString();
            }
            default:
                return null;
        }
    }

    private String register(Request q) {
        String ani = q.get("ani");
        if (ani.isEmpty() || q.get("password").isEmpty()) {
            return "ERROR: Need Phone and password";
        }
        if (accounts.containsKey(digits(ani))) {
            return "ERROR: phone number already registered";
        }
        addUser(ani, q.get("password"), q.get("name"), q.get("email"));
        return "OK";
    }

    /** The account the request's first ani and password name, or null. */
    private Account login(Request q) {
        Account account = accounts.get(digits(q.get("ani")));
        return account != null && account.password.equals(q.get("password")) ? account : null;
    }

    private AudioFile store(Account user, Part part) {
        Date now = new Date();
        sequence++;
        String filename = sequence + "_s" + user.ani + format("yyMMddHHmmss", now) + String.format(Locale.US, "%04d", sequence) + ".wav";
        AudioFile file = new AudioFile(user.ani, filename, part.filename, now, wavLengthMs(part.bytes), part.bytes);
        files.put(filename, file);
        return file;
    }

    /**
     * Makes a campaign of file to the p1..pN numbers: with an empty start it is delivered at once
     * (every recipient success, one call each), else it waits as Scheduled.
     */
    private String send(Account user, AudioFile file, Request q, String start) {
        List<String> numbers = numbers(q);
        if (numbers == null) {
            return "ERROR: Invalid Destinations Numbers";
        }
        Date startDate = new Date();
        if (!start.isEmpty()) {
            startDate = parseUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", start);
            if (startDate == null) {
                return "ERROR: Invalid Start Time";
            }
        }
        sequence++;
        String id = user.ani + format("yyMMddHHmmss", new Date()) + String.format(Locale.US, "%04d", sequence);
        Campaign campaign = new Campaign(id, user.ani, file, q.get("callerid"), startDate);
        for (String number : numbers) {
            // A campaign left as Scheduled stays Scheduled in this stub, since nothing here ever
            // delivers it when its start time comes. The real service sends scheduled messages at
            // that time.
            campaign.recipients.put(number, Campaign.SCHEDULED);
        }
        if (start.isEmpty()) {
            campaign.status = Campaign.COMPLETED;
            campaign.delivered = startDate;
            for (Map.Entry<String, String> recipient : campaign.recipients.entrySet()) {
                recipient.setValue("success");
                callLog.add(new Call(user.ani, recipient.getKey(), startDate, false));
            }
        }
        campaigns.put(id, campaign);
        return "OK\nsession_id=" + id;
    }

    /** The p1..pN numbers in key order; null when there is none or one is not a phone number. */
    private static List<String> numbers(Request q) {
        Map<Integer, String> byIndex = new TreeMap<>();
        for (Map.Entry<String, String> param : q.params.entrySet()) {
            Matcher key = NUMBER_KEY.matcher(param.getKey());
            if (key.matches()) {
                byIndex.put(Integer.valueOf(key.group(1)), param.getValue());
            }
        }
        List<String> numbers = new ArrayList<>();
        for (String value : byIndex.values()) {
            String number = number(value);
            if (number == null) {
                return null;
            }
            if (!numbers.contains(number)) {
                numbers.add(number);
            }
        }
        return numbers.isEmpty() ? null : numbers;
    }

    private List<Campaign> newestFirst(Account user) {
        List<Campaign> list = campaigns(user.ani);
        Collections.reverse(list);
        return list;
    }

    /**
     * Campaign report lines, newest first: "type,number,campaignId,recipients,file,date ET,seconds,status".
     * Every campaign is a "Group" row, one recipient or many: the app reads a "Single" row's third
     * field as the phone number of a single call, not as a campaign id. Calls placed one by one
     * (placecall) follow as "Single" rows, newest first, with that number in the third field.
     */
    private String campaignLines(Account user) {
        StringBuilder text = new StringBuilder();
        for (Campaign campaign : newestFirst(user)) {
            text.append("Group").append(',')
                    .append(campaign.recipients.keySet().iterator().next()).append(',')
                    .append(campaign.id).append(',')
                    .append(campaign.recipients.size()).append(',')
                    .append(campaign.recordingName).append(',')
                    .append(format("yyyy-MM-dd HH:mm:ss", campaign.start)).append(" ET,")
                    .append(campaign.seconds).append(',')
                    .append(campaign.status).append('\n');
        }
        List<Call> calls = callLog(user.ani);
        Collections.reverse(calls);
        for (Call call : calls) {
            if (call.placed) {
                text.append("Single,").append(call.number).append(',').append(call.number).append(",1,,")
                        .append(format("yyyy-MM-dd HH:mm:ss", call.date)).append(" ET,0,").append(Campaign.COMPLETED).append('\n');
            }
        }
        return text.toString();
    }

    // endregion

    // region helpers

    /** A phone number without its formatting (spaces, dashes, dots, brackets), or null if it is none. */
    private static String number(String text) {
        String number = text.replaceAll("[\\s\\-.()]", "");
        return number.matches("\\+?\\d{10,15}") ? number : null;
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static Date parseUtc(String pattern, String text) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Play time of a PCM WAV: data bytes over the header's byte rate; 0 when there is no header. */
    private static long wavLengthMs(byte[] wav) {
        if (wav.length < 44 || wav[0] != 'R' || wav[1] != 'I' || wav[8] != 'W') {
            return 0;
        }
        long byteRate = (wav[28] & 0xff) | (wav[29] & 0xff) << 8 | (wav[30] & 0xff) << 16 | (long) (wav[31] & 0xff) << 24;
        return byteRate == 0 ? 0 : (wav.length - 44) * 1000L / byteRate;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * One API request's arguments: query parameters, then multipart text parts, the first value of
     * a repeated name winning; multipart file parts by name.
     */
    private static final class Request {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        /** Set by downloadaudio: the file to answer with instead of text. */
        AudioFile download;

        Request(Exchange exchange) {
            String query = exchange.rawQuery;
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    if (!params.containsKey(key)) {
                        params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                    }
                }
            }
            String type = exchange.headers.get("content-type");
            if (type != null && type.startsWith("multipart/")) {
                Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (boundary.find()) {
                    readParts(exchange.body, ("--" + boundary.group(1)).getBytes(UTF8));
                }
            }
        }

        private void readParts(byte[] body, byte[] delimiter) {
            byte[] headerEnd = "\r\n\r\n".getBytes(UTF8);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                int next = indexOf(body, delimiter, start);
                int headersAt = indexOf(body, headerEnd, start);
                if (next < 0 || headersAt < 0 || headersAt > next) {
                    break;
                }
                String headers = new String(body, start, headersAt - start, UTF8);
                int contentAt = headersAt + headerEnd.length;
                int contentEnd = next - 2; // the CRLF before the next delimiter
                byte[] content = new byte[Math.max(0, contentEnd - contentAt)];
                System.arraycopy(body, contentAt, content, 0, content.length);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    if (filename.find()) {
                        parts.put(name.group(1), new Part(filename.group(1), content));
                    } else if (!params.containsKey(name.group(1))) {
                        params.put(name.group(1), new String(content, UTF8));
                    }
                }
                at = next;
            }
        }

        /** The first value of the parameter, or "" when absent. */
        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class Exchange {
        String path;
        String rawQuery;
        /** Request headers by lower-case name. */
        final Map<String, String> headers = new HashMap<>();
        byte[] body;
        int status;
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
        byte[] response;

        void answer(int status, String type, String text) {
            answer(status, type, text.getBytes(UTF8));
        }

        void answer(int status, String type, byte[] body) {
            this.status = status;
            responseHeaders.put("Content-Type", type);
            response = body;
        }
    }

    private static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    // endregion

    // region state records (read by tests)

    public static final class Account {
        private final String ani;
        private final String password;
        private String name;
        private String email;
        private String plan = "";
        private float balance;
        private String expiry = "";
        private String callerId = "";

        Account(String ani, String password, String name, String email) {
            this.ani = ani;
            this.password = password;
            this.name = name;
            this.email = email;
        }

        /** Mirrors how the app reads checkbalance: a monthly, annual or group plan, or a plan-less balance of 0.10 and up. */
        boolean isPremium() {
            String lower = plan.toLowerCase(Locale.US);
            return lower.contains("monthly") || lower.contains("annual") || lower.contains("group")
                    || (plan.isEmpty() && balance >= 0.10f);
        }

        public String getAni() {
            return ani;
        }

        public String getPassword() {
            return password;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPlan() {
            return plan;
        }

        public float getBalance() {
            return balance;
        }

        /** The kept caller id, "" when none. */
        public String getCallerId() {
            return callerId;
        }
    }

    public static final class AudioFile {
        private final String owner;
        private final String filename;
        private final String name;
        private final Date date;
        private final long lengthMs;
        private final byte[] bytes;

        AudioFile(String owner, String filename, String name, Date date, long lengthMs, byte[] bytes) {
            this.owner = owner;
            this.filename = filename;
            this.name = name;
            this.date = date;
            this.lengthMs = lengthMs;
            this.bytes = bytes;
        }

        /** The server's name for the file, which the app sends back to download, send or delete it. */
        public String getFilename() {
            return filename;
        }

        /** The name the app uploaded it under. */
        public String getName() {
            return name;
        }

        public Date getDate() {
            return date;
        }

        public long getLengthMs() {
            return lengthMs;
        }

        public byte[] getBytes() {
            return bytes.clone();
        }
    }

    public static final class Campaign {
        public static final String SCHEDULED = "Scheduled";
        public static final String COMPLETED = "Completed";

        private final String id;
        private final String owner;
        private final String filename;
        private final String recordingName;
        private final long seconds;
        private final String callerId;
        private Date start;
        private Date delivered;
        private String status = SCHEDULED;
        private final Map<String, String> recipients = new LinkedHashMap<>();

        Campaign(String id, String owner, AudioFile file, String callerId, Date start) {
            this.id = id;
            this.owner = owner;
            this.filename = file.filename;
            this.recordingName = file.name;
            this.seconds = Math.round(file.lengthMs / 1000.0);
            this.callerId = callerId;
            this.start = start;
        }

        public String getId() {
            return id;
        }

        /** The server filename of its recording. */
        public String getFilename() {
            return filename;
        }

        public String getCallerId() {
            return callerId;
        }

        /** When it was sent, or when it is scheduled to go. */
        public Date getStart() {
            return start;
        }

        /** Scheduled or Completed. */
        public String getStatus() {
            return status;
        }

        /** Each number with its status: Scheduled while the campaign waits, success once delivered. */
        public Map<String, String> getRecipients() {
            return Collections.unmodifiableMap(new LinkedHashMap<>(recipients));
        }
    }

    public static final class Call {
        private final String owner;
        private final String number;
        private final Date date;
        /** Placed one by one (placecall), not delivered as part of a campaign. */
        private final boolean placed;

        Call(String owner, String number, Date date, boolean placed) {
            this.owner = owner;
            this.number = number;
            this.date = date;
            this.placed = placed;
        }

        public String getNumber() {
            return number;
        }

        public Date getDate() {
            return date;
        }
    }

    // endregion
}
