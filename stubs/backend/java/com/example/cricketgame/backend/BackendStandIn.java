// Stand-in for the app's PHP game server (not the real server): a small local HTTP server that
// answers every MobileApp/*.php path the app calls, computed from the data it stores (Store, seeded
// from seed.txt), plus a stand-in of the payment gateway's pages (a billing service, not rebuilt).
package com.example.cricketgame.backend;

import com.example.cricketgame.backend.Store.Contest;
import com.example.cricketgame.backend.Store.Join;
import com.example.cricketgame.backend.Store.Match;
import com.example.cricketgame.backend.Store.Player;
import com.example.cricketgame.backend.Store.Team;
import com.example.cricketgame.backend.Store.Tx;
import com.example.cricketgame.backend.Store.User;
import com.example.cricketgame.backend.Store.Withdrawal;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;
import java.util.function.Function;
import javax.crypto.Cipher;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendStandIn {
    /** The seeded signed-in user (seed.txt, [users]). */
    public static final String SEED_UID = "101";
    public static final String SEED_NAME = "Arjun";

    static final String PAID = "Transaction Successful!", DECLINED = "Transaction Declined!",
            CANCELLED = "Transaction Cancelled!";
    private static final List<String> ROLES = List.of("WK", "BAT", "AR", "BOWL");
    private static final Map<String, String> LABEL = Map.of("full", "", "1st", " | 1st Inning", "2nd", " | 2nd Inning");

    private static HttpServer server;
    private static int port;
    private static Store db;
    private static volatile boolean paid;
    private static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();
    private static final Map<String, Function<P, String>> ROUTES = new HashMap<>();

    private BackendStandIn() {}

    /** Starts the server once per class loader on a free loopback port and points *.example at it. */
    public static synchronized int start() {
        if (server == null) {
            try {
                startOn(0);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return port;
    }

    /** Reloads the seed data (and the default: unpaid). */
    public static synchronized void reset() {
        db = Store.load();
        paid = false;
        drawImages();
    }

    /** Makes the payment gateway stand-in answer paid (only a test's own call). */
    public static void setPaid(boolean p) { paid = p; }

    public static void main(String[] args) throws Exception {
        synchronized (BackendStandIn.class) {
            startOn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        }
        System.out.println(port);
        Thread.currentThread().join(); // serve until the process is stopped
    }

    private static void startOn(int wanted) throws IOException, InterruptedException {
        db = Store.load();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", BackendStandIn::handle);
        // started from a daemon thread, so the server's dispatcher thread is a daemon too and a test JVM can exit
        Thread starter = new Thread(s::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        server = s;
        port = s.getAddress().getPort();
        drawImages();
        System.setProperty("backend.port", String.valueOf(port));
        HostRedirect.install();
    }

    // ---- HTTP ----

    /** Form fields of the request (query and form-encoded body); a missing field reads as "". */
    record P(Map<String, String> m) {
        P() { this(new HashMap<>()); }
        String v(String k) { return m.getOrDefault(k, "").trim(); }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                byte[] png = IMAGES.get(path.substring(5).replaceFirst("\\.png$", ""));
                send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            P p = new P();
            parse(ex.getRequestURI().getRawQuery(), p.m());
            parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p.m());
            Function<P, String> route = path.startsWith("/MobileApp/") ? ROUTES.get(path.substring(11)) : null;
            if (route == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
                return;
            }
            String body;
            synchronized (BackendStandIn.class) {
                body = route.apply(p);
            }
            String type = body.startsWith("{") ? "application/json" : body.startsWith("<") ? "text/html" : "text/plain";
            send(ex, 200, type + "; charset=utf-8", body.getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String kv : form.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) into.put(URLDecoder.decode(kv, UTF_8), "");
            else into.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    // ---- JSON written by hand: every scalar as a string ----

    /** {"k":"v",...}; a List value becomes an array of the (already JSON) items. */
    static String obj(Object... kv) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            if (i > 0) b.append(',');
            b.append(q((String) kv[i])).append(':');
            Object v = kv[i + 1];
            if (v instanceof List<?> l) b.append(arr(l));
            else b.append(q(v instanceof Double d ? Store.fmt(d) : String.valueOf(v)));
        }
        return b.append('}').toString();
    }

    static String arr(List<?> items) {
        StringBuilder b = new StringBuilder("[");
        for (Object o : items) b.append(b.length() > 1 ? "," : "").append(o);
        return b.append(']').toString();
    }

    static String q(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20 || c > 0x7e) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    // ---- helpers ----

    static String date(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String img(String name) { return "http://127.0.0.1:" + port + "/img/" + name + ".png"; }

    static String logo(String team) { return img("logo_" + team.toLowerCase()); }

    static String type(String t) { return LABEL.containsKey(t) ? t : "full"; }

    static String wonText(double w) { return w > 0 ? "You Won \u20B9" + Store.fmt(w) : ""; }

    static double r2(double d) { return Math.round(d * 100) / 100.0; }

    static double amount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Solid-colour placeholder PNGs, one per name. */
    static byte[] png(String name) {
        return IMAGES.computeIfAbsent(name, n -> {
            int rgb = ((n.hashCode() * 0x9E3779B1) >>> 8) & 0xBFBFBF | 0x303030;
            BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) im.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(im, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    private static void drawImages() {
        for (Match m : db.matches.values()) { png("logo_" + m.ft().toLowerCase()); png("logo_" + m.st().toLowerCase()); }
        for (Player p : db.players.values()) png("p" + p.pid());
        for (User u : db.users.values()) png("u" + u.uid);
        for (String[] b : db.banners) png(b[0]);
    }

    // ---- matches ----

    static String matchRow(Match m, String type, String uid) {
        boolean cancelled = db.state(m).equals("cancelled");
        double win = 0;
        for (Contest c : db.contestsOf(m.mid(), type))
            for (Join j : db.joinsOf(c.cid())) if (j.uid().equals(uid)) win += db.won(j);
        return obj("match_id", m.mid(), "ft", m.ft(), "st", m.st(), "flogo", logo(m.ft()), "slogo", logo(m.st()),
                "info", m.info(), "gtype", LABEL.get(type), "ts", m.ts(), "cancel", cancelled ? "yes" : "no",
                "toss", m.toss(), "cdt", date(Store.now()), "dt", date(m.dt()),
                "team", db.teamsOf(uid, m.mid(), type).size(), "contest", db.joinedContests(uid, m.mid(), type).size(),
                "win", win > 0 && !cancelled ? Store.fmt(win) : "");
    }

    /** One row per (match, game type) kept by the filter. */
    static String matchList(String uid, BiPredicate<Match, String> keep) {
        List<String> rows = new ArrayList<>();
        for (Match m : db.matches.values()) for (String t : m.types()) if (keep.test(m, t)) rows.add(matchRow(m, t, uid));
        return obj("matches", rows);
    }

    static boolean ahead(Match m) { return m.dt() > Store.now() && (db.open(m) || db.state(m).equals("cancelled")); }

    static boolean joined(String uid, Match m, String t) { return !db.joinedContests(uid, m.mid(), t).isEmpty(); }

    // ---- teams ----

    static String teamRow(Team t) {
        Match m = db.matches.get(t.mid);
        int[] roles = new int[4];
        int t1 = 0;
        for (String pid : t.ids()) {
            Player pl = db.players.get(pid);
            roles[ROLES.indexOf(pl.role())]++;
            if (pl.team().equals(m.ft())) t1++;
        }
        Player c = db.players.get(t.cap()), v = db.players.get(t.vc());
        return obj("tid", t.tid, "tnm", t.tnm, "cnm", c.name(), "cimg", img("p" + c.pid()), "vnm", v.name(),
                "vimg", img("p" + v.pid()), "wkno", roles[0], "batno", roles[1], "arno", roles[2], "bowlno", roles[3],
                "ft", m.ft(), "st", m.st(), "t1", t1, "t2", t.ids().size() - t1,
                "tnm1", c.team().equals(v.team()) ? "same" : "", "totalp", db.teamPoints(t));
    }

    /** Players of a team; live: cr = the player's points for this team (C 2x, VC 1.5x) with label "Pts". */
    static String teamPlayers(String tid, boolean live) {
        List<String> rows = new ArrayList<>();
        Team t = db.team(tid);
        if (t != null) {
            Match m = db.matches.get(t.mid);
            double total = db.teamPoints(t);
            int t1 = 0;
            for (String pid : t.ids()) if (db.players.get(pid).team().equals(m.ft())) t1++;
            for (String pid : t.ids()) {
                Player pl = db.players.get(pid);
                rows.add(obj("pid", pid, "pnm", pl.name(), "img", img("p" + pid), "type", pl.role(),
                        "cr", live ? db.points(m, pid) * db.multiplier(t, pid) : pl.cr(), "cr_l", live ? "Pts" : "",
                        "teamnm", pl.team(), "isplay", !m.toss().isEmpty() && !db.plays(m, pid) ? "red" : "green",
                        "cnm", pid.equals(t.cap()) ? "C" : pid.equals(t.vc()) ? "VC" : "",
                        "points", total, "t1", t1, "t2", t.ids().size() - t1));
            }
        }
        return obj("data", rows);
    }

    /** adduserteam / updateuserteam: yes, repeat, limit or no. */
    static String saveTeam(P p, boolean update) {
        Match m = db.matches.get(p.v("mid"));
        String uid = p.v("uid"), type = p.v("type"), pids = p.v("pids"), capt = p.v("capt");
        List<String> ids = Team.ids(pids);
        String[] cv = capt.split(",", -1);
        Team target = update ? db.team(p.v("tid")) : null;
        boolean ok = m != null && !uid.isEmpty() && db.open(m) && m.types().contains(type)
                && ids.size() == 11 && ids.stream().distinct().count() == 11
                && db.squad(m).stream().map(Player::pid).toList().containsAll(ids)
                && cv.length == 2 && ids.contains(cv[0]) && ids.contains(cv[1]) && !cv[0].equals(cv[1])
                && (!update || target != null && target.uid.equals(uid) && target.mid.equals(m.mid()) && target.type.equals(type));
        if (!ok) return obj("result", List.of(obj("res", "no")));
        List<Team> mine = db.teamsOf(uid, m.mid(), type);
        for (Team t : mine)
            if (t != target && t.ids().containsAll(ids) && t.cap().equals(cv[0]) && t.vc().equals(cv[1]))
                return obj("result", List.of(obj("res", "repeat")));
        if (!update && mine.size() >= 11) return obj("result", List.of(obj("res", "limit")));
        if (update) {
            target.pids = pids;
            target.capt = capt;
        } else {
            db.teams.add(new Team(String.valueOf(db.nextTid++), uid, m.mid(), type, "Team " + (mine.size() + 1), pids, capt));
        }
        return obj("result", List.of(obj("res", "yes")));
    }

    // ---- contests ----

    static List<Object> contestKv(Contest c, String uid, boolean rupee) {
        Match m = db.matches.get(c.mid());
        List<Join> js = db.joinsOf(c.cid());
        int left = c.size() - js.size();
        double total = 0;
        for (double[] pr : c.prizes()) total += (pr[1] - pr[0] + 1) * pr[2];
        boolean single = c.entry().equalsIgnoreCase("Single Entry");
        boolean canJoin = db.open(m) && left > 0 && !(single && js.stream().anyMatch(j -> j.uid().equals(uid)));
        boolean practice = c.cat().equalsIgnoreCase("Practice Contest");
        return new ArrayList<>(List.of("id", c.cid(), "cid", c.cid(), "nm", c.cat(),
                "cnm", practice ? "Practice Contest" : "\u20B9" + Store.fmt(total), "cat", c.cat(), "tprice", total,
                "fees", c.fee(), "fee", c.fee(), "wprice", (rupee ? "\u20B9" : "") + Store.fmt(db.prize(c, 1)),
                "left", left, "size", c.size(), "no", c.entry(), "isjoin", canJoin ? "show" : "", "bonus", c.bonusPct(),
                "joinp", js.size() * 100 / c.size(), "type", c.kind(),
                "cancel", db.state(m).equals("cancelled") ? "yes" : "no"));
    }

    /** joincontests: bonus first (up to the contest's share of the bonus balance, as AddBalance computes it), then deposits, then winnings. */
    static String join(P p) {
        Contest c = db.contests.get(p.v("cid"));
        Team t = db.team(p.v("tid"));
        String uid = p.v("uid");
        if (c == null || t == null || !t.uid.equals(uid) || !t.mid.equals(c.mid()) || !t.type.equals(c.type())
                || !db.open(db.matches.get(c.mid()))) return "no";
        List<Join> js = db.joinsOf(c.cid());
        if (js.size() >= c.size() || js.stream().anyMatch(j -> j.tid().equals(t.tid))) return "no";
        if (c.entry().equalsIgnoreCase("Single Entry") && js.stream().anyMatch(j -> j.uid().equals(uid))) return "no";
        User u = db.user(uid);
        double bonus = r2(Math.min(c.fee(), u.bonus * c.bonusPct() / 100)), cash = r2(c.fee() - bonus);
        if (u.bal + u.win < cash) return "no";
        double fromBal = Math.min(u.bal, cash);
        u.bonus = r2(u.bonus - bonus);
        u.bal = r2(u.bal - fromBal);
        u.win = r2(u.win - (cash - fromBal));
        db.joins.add(new Join(c.cid(), uid, t.tid));
        if (c.fee() > 0) db.txs.add(new Tx(uid, "Contest Join", c.fee(), Store.now(), "Success"));
        return "yes";
    }

    /** Joined teams of a contest, best first, with their points. */
    static List<Object[]> board(String cid) {
        List<Object[]> rows = new ArrayList<>();
        for (Join j : db.joinsOf(cid)) rows.add(new Object[]{j, db.team(j.tid()), db.teamPoints(db.team(j.tid()))});
        rows.sort(Comparator.comparingDouble(r -> -(double) r[2]));
        return rows;
    }

    // ---- routes (path after /MobileApp/) ----

    private static void r(String name, Function<P, String> f) { ROUTES.put(name, f); }

    static {
        // match lists
        // data: "inning" lists the innings games (1st, 2nd), a game type lists that type, anything else all
        r("get_upcomming_match_list.php", p -> matchList("", (m, t) -> ahead(m)
                && (p.v("data").equals("inning") ? !t.equals("full") : !LABEL.containsKey(p.v("data")) || p.v("data").equals(t))));
        r("get_my_upcomming_match_list.php", p -> matchList(p.v("uid"), (m, t) -> ahead(m)
                && (!db.teamsOf(p.v("uid"), m.mid(), t).isEmpty() || joined(p.v("uid"), m, t))));
        r("get_my_only_Live_match_list.php", p -> matchList(p.v("uid"), (m, t) -> db.state(m).equals("live")
                && joined(p.v("uid"), m, t)));
        r("get_my_completed_match_list.php", p -> matchList(p.v("uid"), (m, t) -> (db.state(m).equals("completed")
                || db.state(m).equals("cancelled")) && joined(p.v("uid"), m, t)));
        r("get_Single_match_list.php", p -> {
            Match m = db.matches.get(p.v("id"));
            return obj("matches", m == null ? List.of() : List.of(matchRow(m, type(p.v("gtype")), "")));
        });
        r("get_match_scrore_card.php", p -> {
            Match m = db.matches.get(p.v("mid"));
            if (m == null) return obj("data", List.of());
            String st = db.state(m);
            return obj("data", List.of(obj("ft", m.ft(), "st", m.st(), "res", m.res(),
                    "cancel", st.equals("cancelled") ? "yes" : "no",
                    "status", st.equals("completed") || st.equals("cancelled") ? st : "pending",
                    "runs1", m.runs1(), "runs2", m.runs2())));
        });

        // players of a match, one path per role; the array is "wk" on all four
        for (String role : ROLES) r("get_match_wise_player_" + role.toLowerCase() + ".php", p -> {
            Match m = db.matches.get(p.v("id"));
            List<String> rows = new ArrayList<>();
            if (m != null) {
                List<Team> pool = db.teamsOfMatch(m.mid(), null);
                for (Player pl : db.squad(m)) {
                    if (!pl.role().equals(role)) continue;
                    rows.add(obj("pid", pl.pid(), "pnm", pl.name(), "cr", pl.cr(), "points", db.points(m, pl.pid()),
                            "pimg", img("p" + pl.pid()), "teamnm", pl.team(),
                            "selby", Store.share(pool, t -> t.ids().contains(pl.pid())), "toss", m.toss(),
                            "isplay", db.plays(m, pl.pid()) ? "Play" : ""));
                }
            }
            return obj("wk", rows);
        });
        r("get_in_out.php", p -> {
            List<String> rows = new ArrayList<>();
            for (String[] io : db.inout)
                if (io[0].equals(p.v("mid"))) rows.add(obj("status", io[2], "nm", db.players.get(io[1]).name()));
            return obj("data", rows);
        });

        // user teams
        r("adduserteam.php", p -> saveTeam(p, false)); // the copy flow's extra "tid" is ignored
        r("updateuserteam.php", p -> saveTeam(p, true));
        r("get_team_using_match_id.php", p -> {
            List<String> rows = new ArrayList<>();
            for (Team t : db.teamsOf(p.v("uid"), p.v("mid"), type(p.v("type")))) rows.add(teamRow(t));
            return obj("matches", rows);
        });
        r("get_team_using_match_id_contestwise.php", p -> { // teams not yet in contest cid
            List<String> rows = new ArrayList<>();
            List<Join> in = db.joinsOf(p.v("cid"));
            for (Team t : db.teamsOf(p.v("uid"), p.v("mid"), type(p.v("type"))))
                if (in.stream().noneMatch(j -> j.tid().equals(t.tid))) rows.add(teamRow(t));
            return obj("matches", rows);
        });
        r("get_team_player_unisng_teamId.php", p -> teamPlayers(p.v("tid"), false));
        r("get_team_player_unisng_teamId_live.php", p -> teamPlayers(p.v("tid"), true));

        // contests
        r("getMatch_Contest.php", p -> {
            List<String> rows = new ArrayList<>();
            for (Contest c : db.contestsOf(p.v("mid"), type(p.v("type")))) rows.add(obj(contestKv(c, p.v("uid"), false).toArray()));
            return obj("contest", rows);
        });
        r("get_count_team.php", p -> {
            String uid = p.v("uid"), mid = p.v("mid"), t = type(p.v("type"));
            return obj("count", List.of(obj("contest", db.joinedContests(uid, mid, t).size(), "team", db.teamsOf(uid, mid, t).size())));
        });
        r("joincontests.php", BackendStandIn::join);
        r("get_my_contest.php", p -> {
            List<String> rows = new ArrayList<>();
            for (Contest c : db.joinedContests(p.v("uid"), p.v("mid"), type(p.v("type"))))
                rows.add(obj(contestKv(c, p.v("uid"), true).toArray()));
            return obj("contest", rows);
        });
        r("get_my_join_contest_all.php", p -> {
            String uid = p.v("uid");
            List<String> rows = new ArrayList<>();
            for (Contest c : db.joinedContests(uid, p.v("mid"), type(p.v("type")))) {
                List<String> teams = new ArrayList<>();
                for (Join j : db.joinsOf(c.cid())) {
                    if (!j.uid().equals(uid)) continue;
                    Team t = db.team(j.tid());
                    teams.add(obj("tnm", t.tnm, "points", db.teamPoints(t), "rank", db.rank(j), "tid", t.tid,
                            "wins", wonText(db.won(j))));
                }
                List<Object> kv = contestKv(c, uid, true);
                kv.add("teams");
                kv.add(teams);
                rows.add(obj(kv.toArray()));
            }
            return obj("contest", rows);
        });
        r("get_contest_join_team_list.php", p -> {
            List<String> rows = new ArrayList<>();
            for (Object[] b : board(p.v("cid"))) {
                Join j = (Join) b[0];
                Team t = (Team) b[1];
                rows.add(obj("uid", j.uid(), "nm", db.user(j.uid()).name + "(" + t.tnm + ")", "mid", t.mid, "tid", t.tid,
                        "won", wonText(db.won(j)), "img", Base64.getEncoder().encodeToString(png("u" + j.uid())),
                        "rank", db.rank(j), "tpoint", b[2]));
            }
            return obj("data", rows);
        });
        r("get_contest_join_team_list_with_player_names.php", p -> {
            List<String> rows = new ArrayList<>();
            for (Object[] b : board(p.v("cid"))) {
                Team t = (Team) b[1];
                rows.add(obj("nm", db.user(t.uid).name + "(" + t.tnm + ")", "pnm", String.join(",", db.namesCaptainFirst(t))));
            }
            return obj("data", rows);
        });
        r("get_contest_price_breakup.php", p -> {
            List<String> rows = new ArrayList<>();
            Contest c = db.contests.get(p.v("cid"));
            if (c != null) for (double[] pr : c.prizes())
                rows.add(obj("rank", pr[0] == pr[1] ? Store.fmt(pr[0]) : Store.fmt(pr[0]) + "-" + Store.fmt(pr[1]), "price", pr[2]));
            return obj("data", rows);
        });

        // stats and scoring
        r("getSingleTeamPlayerStat.php", p -> {
            Match m = db.matches.get(p.v("mid"));
            List<String> rows = new ArrayList<>();
            if (m != null) {
                String t = type(p.v("type"));
                List<Team> pool = db.teamsOfMatch(m.mid(), t), mine = db.teamsOf(p.v("uid"), m.mid(), t);
                List<Player> squad = db.squad(m);
                squad.sort(Comparator.comparingDouble(pl -> -db.points(m, pl.pid())));
                for (Player pl : squad) {
                    String pid = pl.pid();
                    rows.add(obj("mid", m.mid(), "tnm", pl.team(), "ptype", pl.role(), "pnm", pl.name(), "pid", pid,
                            "img", img("p" + pid), "point", db.points(m, pid),
                            "cby", Store.share(pool, x -> x.cap().equals(pid)), "vcby", Store.share(pool, x -> x.vc().equals(pid)),
                            "selby", Store.share(pool, x -> x.ids().contains(pid)),
                            "ismy", mine.stream().anyMatch(x -> x.ids().contains(pid)) ? "yes" : "no"));
                }
            }
            return obj("data", rows);
        });
        r("get_player_scorecard.php", p -> {
            Match m = db.matches.get(p.v("mid"));
            Player pl = db.players.get(p.v("pid"));
            if (m == null || pl == null || !db.squad(m).contains(pl)) return obj("data", List.of());
            Map<String, String[]> card = db.card(m, pl);
            String total = card.remove("total")[1];
            List<Object> kv = new ArrayList<>(List.of("pid", pl.pid(), "pnm", pl.name(), "cr", pl.cr(), "point", total,
                    "selby", Store.share(db.teamsOfMatch(m.mid(), null), t -> t.ids().contains(pl.pid())), "img", img("p" + pl.pid())));
            card.forEach((k, v) -> kv.addAll(List.of(k + "_ac", v[0], k + "_p", v[1])));
            kv.addAll(List.of("total_p", total));
            return obj("data", List.of(obj(kv.toArray())));
        });
        r("get_point_system.php", p -> {
            Map<String, List<String>> cats = new LinkedHashMap<>();
            if (p.v("type").equalsIgnoreCase("Test"))
                for (String[] x : db.rules) cats.computeIfAbsent(x[1], k -> new ArrayList<>()).add(obj("tnm", x[2], "points", x[3], "color", x[4]));
            List<String> rows = new ArrayList<>();
            cats.forEach((nm, list) -> rows.add(obj("nm", nm, "pointlist", list)));
            return obj("points", rows);
        });

        // wallet, bank, withdrawals, transactions
        r("getuserbal.php", p -> {
            User u = db.user(p.v("uid"));
            return obj("data", List.of(obj("total", r2(u.bal + u.win), "bonus", u.bonus, "bal", u.bal, "win", u.win)));
        });
        r("addbal.php", p -> {
            double a = amount(p.v("amt"));
            if (p.v("uid").isEmpty() || !(a > 0)) return "no";
            User u = db.user(p.v("uid"));
            u.bal = r2(u.bal + a);
            db.txs.add(new Tx(u.uid, "Deposit", a, Store.now(), "Success"));
            return "yes";
        });
        r("getbankdetails.php", p -> {
            String[] b = db.banks.getOrDefault(p.v("uid"), new String[]{"", "", "", "", "", "", "", "", ""});
            return obj("data", List.of(obj("bank", b[0], "branch", b[1], "acholder", b[2], "acno", b[3], "ifsc", b[4],
                    "gpay", b[5], "ppay", b[6], "paytm", b[7], "pan", b[8])));
        });
        r("add_bank.php", p -> {
            if (p.v("uid").isEmpty()) return obj("result", List.of(obj("res", "no")));
            db.banks.put(p.v("uid"), new String[]{p.v("bank"), p.v("branch"), p.v("acholder"), p.v("acno"), p.v("ifsc"),
                    p.v("gpay"), p.v("ppay"), p.v("paytm"), p.v("pan")});
            return obj("result", List.of(obj("res", "yes")));
        });
        r("addwithdrawal_req.php", p -> { // winnings first, then deposits
            double a = amount(p.v("amt"));
            User u = db.user(p.v("uid"));
            if (p.v("uid").isEmpty() || !(a > 0) || a > u.bal + u.win) return "no";
            double fromWin = Math.min(u.win, a);
            u.win = r2(u.win - fromWin);
            u.bal = r2(u.bal - (a - fromWin));
            long now = Store.now();
            db.withdrawals.add(new Withdrawal(u.uid, a, p.v("pay"), now, "Pending"));
            db.txs.add(new Tx(u.uid, "Withdrawal", a, now, "Pending"));
            return "yes";
        });
        r("get_withdrawal_list.php", p -> {
            List<Withdrawal> ws = Store.filter(db.withdrawals, w -> w.uid().equals(p.v("uid")));
            Collections.reverse(ws); // newest first; the later of two at the same time first
            ws.sort(Comparator.comparingLong(w -> -w.at()));
            List<String> rows = new ArrayList<>();
            for (Withdrawal w : ws) rows.add(obj("amt", w.amt(), "dt", date(w.at()), "st", w.status(), "pay", w.pay()));
            return obj("data", rows);
        });
        r("get_transaction_list.php", p -> {
            List<Tx> ts = Store.filter(db.txs, x -> x.uid().equals(p.v("uid")));
            Collections.reverse(ts);
            ts.sort(Comparator.comparingLong(x -> -x.at()));
            List<String> rows = new ArrayList<>();
            for (Tx x : ts) rows.add(obj("type", x.type(), "amount", x.amount(), "date", date(x.at()), "status", x.status()));
            return obj("data", rows);
        });
        r("get_banner_list.php", p -> {
            List<String> rows = new ArrayList<>();
            for (String[] b : db.banners) rows.add(obj("image", img(b[0]), "description", b[1]));
            return obj("data", rows);
        });

        // payment gateway stand-in (a billing service, not rebuilt)
        r("pay/GetRSA.php", p -> {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                KeyPair k = g.generateKeyPair();
                db.orders.put(p.v("order_id"), new Store.Order(k));
                return Base64.getEncoder().encodeToString(k.getPublic().getEncoded());
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        });
        r("pay/gateway.php", p -> {
            Store.Order o = db.orders.get(p.v("order_id"));
            boolean ok = false;
            if (o != null) {
                try {
                    Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    c.init(Cipher.DECRYPT_MODE, o.keys.getPrivate());
                    P f = new P();
                    parse(new String(c.doFinal(Base64.getDecoder().decode(p.v("enc_val").replace(' ', '+'))), UTF_8), f.m());
                    ok = amount(f.v("amount")) > 0;
                } catch (GeneralSecurityException | IllegalArgumentException e) {
                    ok = false;
                }
                o.status = ok && paid ? PAID : DECLINED;
            }
            return "<html><body>" + (ok && paid ? PAID : DECLINED) + "</body></html>";
        });
        r("pay/ccavResponseHandler.php", p -> {
            Store.Order o = db.orders.get(p.v("order_id"));
            return o != null && o.status.equals(PAID) ? PAID : DECLINED;
        });
        r("pay/cancel.php", p -> CANCELLED);
    }
}
