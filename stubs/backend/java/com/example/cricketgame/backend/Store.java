// Data of the stand-in for the app's PHP game server (not the real server): loaded from seed.txt,
// changed by the write paths, and the values derived from it (points, ranks, shares, prizes).
// Every caller holds the BackendStandIn class lock.
package com.example.cricketgame.backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    static final class User {
        final String uid, name;
        double bal, win, bonus;
        User(String uid, String name) { this.uid = uid; this.name = name; }
    }
    record Player(String pid, String team, String name, String role, double cr) {}
    record Match(String mid, String ft, String st, long dt, String status, List<String> types,
                 String info, String ts, String toss, String res, String runs1, String runs2) {}
    /** prizes: rows of {from rank, to rank, amount}. */
    record Contest(String cid, String mid, String type, String cat, double fee, double bonusPct, int size,
                   String entry, String kind, List<double[]> prizes) {}
    static final class Team {
        final String tid, uid, mid, type, tnm;
        String pids, capt; // exactly as the app sends them: "12,7,...,44," and "captain,viceCaptain"
        Team(String tid, String uid, String mid, String type, String tnm, String pids, String capt) {
            this.tid = tid; this.uid = uid; this.mid = mid; this.type = type; this.tnm = tnm;
            this.pids = pids; this.capt = capt;
        }
        List<String> ids() { return ids(pids); }
        String cap() { return capt.split(",", -1)[0]; }
        String vc() { String[] c = capt.split(",", -1); return c.length > 1 ? c[1] : ""; }
        static List<String> ids(String pids) {
            List<String> l = new ArrayList<>();
            for (String s : pids.split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
            return l;
        }
    }
    record Join(String cid, String uid, String tid) {}
    record Tx(String uid, String type, double amount, long at, String status) {}
    record Withdrawal(String uid, double amt, String pay, long at, String status) {}
    static final class Order { final KeyPair keys; String status = "Transaction Declined!"; Order(KeyPair k) { keys = k; } }

    final long loadedAt = now();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final Map<String, Match> matches = new LinkedHashMap<>();
    final List<String[]> inout = new ArrayList<>();          // mid, pid, IN|OUT
    final Map<String, double[]> stats = new HashMap<>();      // "mid|pid" -> runs, balls, 4s, 6s, wkts, balls bowled, conceded, maidens, catches, runouts
    final List<String[]> rules = new ArrayList<>();           // key, category, text, points, color
    final Map<String, Contest> contests = new LinkedHashMap<>();
    final List<Team> teams = new ArrayList<>();
    final List<Join> joins = new ArrayList<>();
    final List<Tx> txs = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final Map<String, String[]> banks = new HashMap<>();      // uid -> bank, branch, acholder, acno, ifsc, gpay, ppay, paytm, pan
    final List<String[]> banners = new ArrayList<>();         // image name, description
    final Map<String, Order> orders = new HashMap<>();
    int nextTid = 1;

    static long now() { return Instant.now().toEpochMilli(); }

    // ---- loading ----

    static Store load() {
        Map<String, List<String[]>> s = new HashMap<>();
        try (InputStream in = Store.class.getResourceAsStream("seed.txt");
             BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            List<String[]> cur = null;
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.startsWith("[")) s.put(line.substring(1, line.length() - 1), cur = new ArrayList<>());
                else cur.add(line.split("\\|", -1));
            }
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed.txt not readable from the class path", e);
        }
        Store d = new Store();
        long min = 60_000L;
        for (String[] f : s.get("users")) {
            User u = d.user(f[0], f[1]);
            u.bal = num(f[2]); u.win = num(f[3]); u.bonus = num(f[4]);
        }
        for (String[] f : s.get("players")) d.players.put(f[0], new Player(f[0], f[1], f[2], f[3], num(f[4])));
        for (String[] f : s.get("matches"))
            d.matches.put(f[0], new Match(f[0], f[1], f[2], d.loadedAt + Long.parseLong(f[3]) * min, f[4],
                    Arrays.asList(f[5].split(",")), f[6], f[7], f[8], f[9], f[10], f[11]));
        d.inout.addAll(s.get("inout"));
        for (String[] f : s.get("stats")) {
            String[] ov = f[7].split("\\.");
            double bowled = Integer.parseInt(ov[0]) * 6 + (ov.length > 1 ? Integer.parseInt(ov[1]) : 0);
            d.stats.put(f[0] + "|" + f[1], new double[]{num(f[2]), num(f[3]), num(f[4]), num(f[5]), num(f[6]),
                    bowled, num(f[8]), num(f[9]), num(f[10]), num(f[11])});
        }
        d.rules.addAll(s.get("rules"));
        for (String[] f : s.get("contests")) {
            List<double[]> prizes = new ArrayList<>();
            for (String p : f[9].split(";")) {
                if (p.isEmpty()) continue;
                String[] kv = p.split(":"), rk = kv[0].split("-");
                prizes.add(new double[]{num(rk[0]), num(rk[rk.length - 1]), num(kv[1])});
            }
            d.contests.put(f[0], new Contest(f[0], f[1], f[2], f[3], num(f[4]), num(f[5]), Integer.parseInt(f[6]), f[7], f[8], prizes));
        }
        for (String[] f : s.get("teams")) {
            d.teams.add(new Team(f[0], f[1], f[2], f[3], "Team " + (d.teamsOf(f[1], f[2], f[3]).size() + 1), f[4], f[5]));
            d.nextTid = Math.max(d.nextTid, Integer.parseInt(f[0]) + 1);
        }
        for (String[] f : s.get("joins")) {
            Join j = new Join(f[0], f[1], f[2]);
            d.joins.add(j);
            Contest c = d.contests.get(j.cid());
            Match m = d.matches.get(c.mid());
            if (c.fee() > 0) d.txs.add(new Tx(j.uid(), "Contest Join", c.fee(), Math.min(m.dt(), d.loadedAt) - 120 * min, "Success"));
        }
        for (String[] f : s.get("deposits")) d.txs.add(new Tx(f[0], "Deposit", num(f[1]), d.loadedAt - Long.parseLong(f[2]) * min, "Success"));
        for (String[] f : s.get("withdrawals")) {
            long at = d.loadedAt - Long.parseLong(f[3]) * min;
            d.withdrawals.add(new Withdrawal(f[0], num(f[1]), f[2], at, f[4]));
            d.txs.add(new Tx(f[0], "Withdrawal", num(f[1]), at, f[4]));
        }
        for (String[] f : s.get("bank")) d.banks.put(f[0], Arrays.copyOfRange(f, 1, 10));
        d.banners.addAll(s.get("banners"));
        // completed matches pay their prizes into the winners' wallets
        for (Join j : d.joins) {
            double w = d.won(j);
            if (w > 0) {
                d.user(j.uid()).win += w;
                d.txs.add(new Tx(j.uid(), "Winning", w, d.matches.get(d.contests.get(j.cid()).mid()).dt() + 240 * min, "Success"));
            }
        }
        return d;
    }

    static double num(String s) { return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim()); }

    // ---- look-ups ----

    User user(String uid) { return user(uid, "User " + uid); }
    private User user(String uid, String name) { return users.computeIfAbsent(uid, k -> new User(k, name)); }

    Team team(String tid) {
        for (Team t : teams) if (t.tid.equals(tid)) return t;
        return null;
    }

    List<Team> teamsOf(String uid, String mid, String type) {
        return filter(teams, t -> t.uid.equals(uid) && t.mid.equals(mid) && t.type.equals(type));
    }

    List<Team> teamsOfMatch(String mid, String type) {
        return filter(teams, t -> t.mid.equals(mid) && (type == null || t.type.equals(type)));
    }

    List<Contest> contestsOf(String mid, String type) {
        return filter(new ArrayList<>(contests.values()), c -> c.mid().equals(mid) && c.type().equals(type));
    }

    List<Join> joinsOf(String cid) { return filter(joins, j -> j.cid().equals(cid)); }

    /** Contests of (mid, type) that the user joined with at least one team. */
    List<Contest> joinedContests(String uid, String mid, String type) {
        return filter(contestsOf(mid, type), c -> joins.stream().anyMatch(j -> j.cid().equals(c.cid()) && j.uid().equals(uid)));
    }

    static <T> List<T> filter(List<T> l, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : l) if (p.test(t)) out.add(t);
        return out;
    }

    /** upcoming | live | completed | cancelled; an upcoming match whose start has passed is live. */
    String state(Match m) {
        if (m.status().equals("upcoming") && m.dt() <= now()) return "live";
        return m.status();
    }

    boolean open(Match m) { return state(m).equals("upcoming"); }

    List<Player> squad(Match m) {
        return filter(new ArrayList<>(players.values()), p -> p.team().equals(m.ft()) || p.team().equals(m.st()));
    }

    /** In the announced XI: the lineups are out (toss text set) and the player is not listed OUT. */
    boolean plays(Match m, String pid) {
        if (m.toss().isEmpty()) return false;
        for (String[] r : inout) if (r[0].equals(m.mid()) && r[1].equals(pid) && r[2].equalsIgnoreCase("OUT")) return false;
        return true;
    }

    double rule(String key) {
        for (String[] r : rules) if (r[0].equals(key)) return num(r[3]);
        return 0;
    }

    /** The player's scorecard in a match: key -> {actual, points}, plus "total" -> {"", total points}. */
    Map<String, String[]> card(Match m, Player p) {
        String st = state(m);
        boolean on = plays(m, p.pid()) && (st.equals("live") || st.equals("completed"));
        double[] s = on ? stats.getOrDefault(m.mid() + "|" + p.pid(), new double[10]) : new double[10];
        double runs = s[0], balls = s[1], wk = s[4], bowled = s[5];
        boolean duck = balls > 0 && runs == 0 && !p.role().equals("BOWL");
        Map<String, String[]> c = new LinkedHashMap<>();
        double total = 0;
        Object[][] rows = {
            {"st", on ? "Yes" : "No", on ? rule("st") : 0},
            {"run", fmt(runs), runs * rule("run")},
            {"f", fmt(s[2]), s[2] * rule("f")},
            {"s", fmt(s[3]), s[3] * rule("s")},
            {"sr", balls > 0 ? String.format(java.util.Locale.ROOT, "%.2f", runs * 100 / balls) : "0", 0.0},
            {"comm", runs >= 100 ? "100" : runs >= 50 ? "50" : "0", runs >= 100 ? rule("comm100") : runs >= 50 ? rule("comm50") : 0},
            {"duck", duck ? "Yes" : "No", duck ? rule("duck") : 0},
            {"wk", fmt(wk), wk * rule("wk")},
            {"m", fmt(s[7]), s[7] * rule("m")},
            {"er", bowled > 0 ? String.format(java.util.Locale.ROOT, "%.2f", s[6] * 6 / bowled) : "0", 0.0},
            {"b", wk >= 5 ? "5" : wk >= 4 ? "4" : "0", wk >= 5 ? rule("b5") : wk >= 4 ? rule("b4") : 0},
            {"catch", fmt(s[8]), s[8] * rule("catch")},
            {"runout", fmt(s[9]), s[9] * rule("runout")},
            {"thrower", "0", 0.0},
            {"catcher", "0", 0.0},
        };
        for (Object[] r : rows) {
            double pts = ((Number) r[2]).doubleValue();
            total += pts;
            c.put((String) r[0], new String[]{(String) r[1], fmt(pts)});
        }
        c.put("total", new String[]{"", fmt(total)});
        return c;
    }

    double points(Match m, String pid) {
        Player p = players.get(pid);
        return p == null ? 0 : num(card(m, p).get("total")[1]);
    }

    double multiplier(Team t, String pid) { return pid.equals(t.cap()) ? 2 : pid.equals(t.vc()) ? 1.5 : 1; }

    double teamPoints(Team t) {
        Match m = matches.get(t.mid);
        double sum = 0;
        for (String pid : t.ids()) sum += points(m, pid) * multiplier(t, pid);
        return sum;
    }

    /** Rank of a joined team in its contest: 1 + number of entries with more points. */
    int rank(Join j) {
        double mine = teamPoints(team(j.tid()));
        int r = 1;
        for (Join o : joinsOf(j.cid())) if (teamPoints(team(o.tid())) > mine) r++;
        return r;
    }

    double prize(Contest c, int rank) {
        for (double[] p : c.prizes()) if (rank >= p[0] && rank <= p[1]) return p[2];
        return 0;
    }

    /** Winnings of an entry: the prize for its rank once the match is completed. */
    double won(Join j) {
        Contest c = contests.get(j.cid());
        return state(matches.get(c.mid())).equals("completed") ? prize(c, rank(j)) : 0;
    }

    /** Share (%) of the teams in pool that satisfy p. */
    static double share(List<Team> pool, Predicate<Team> p) {
        if (pool.isEmpty()) return 0;
        return Math.round(10000.0 * filter(pool, p).size() / pool.size()) / 100.0;
    }

    /** Names of a team's players: captain, vice-captain, then the rest in stored order. */
    List<String> namesCaptainFirst(Team t) {
        LinkedHashSet<String> order = new LinkedHashSet<>(List.of(t.cap(), t.vc()));
        order.addAll(t.ids());
        List<String> names = new ArrayList<>();
        for (String pid : order) if (players.containsKey(pid)) names.add(players.get(pid).name());
        return names;
    }

    /** A plain number: "12", "12.5", "9.75". */
    static String fmt(double d) {
        if (d == Math.rint(d)) return Long.toString((long) d);
        return java.math.BigDecimal.valueOf(d).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
