/*
 * Checks the wallet screens against what BackendStandIn reports: it fetches the signed-in user's
 * balance with post, builds the expected strings itself, and compares them with Home, the wallet
 * tab, MyBalance, transactions, adding cash, withdrawals and bank details. Screens are reached the
 * way the app reaches them, by clicking and then building the activity from the recorded intent;
 * results go back through receiveResult. Payment is replayed by hand: gateway reads the form
 * WebViewActivity loads, posts it to the gateway, and reports the page the WebView would reach
 * next.
 */
package com.example.cricketgame;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.example.cricketgame.TestSupport.post;
import static com.example.cricketgame.TestSupport.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.cricketgame.SetGetClasses.SaveSharedPreference;
import com.example.cricketgame.backend.BackendStandIn;
import com.example.cricketgame.utility.WebViewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The wallet: balance, transactions, adding cash through the gateway, withdrawals and bank details. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        TestSupport.signedIn();
    }

    /** The user's wallet as the stand-in's getuserbal.php answers it: total, bonus, bal, win. */
    private static JSONObject wallet() throws Exception {
        // Reads the uid the app stored, so the expected balance belongs to whichever user the test
        // has set.
        String uid = SaveSharedPreference.getUserId(RuntimeEnvironment.getApplication());
        return new JSONObject(post("https://app-backend.example/MobileApp/getuserbal.php", "uid=" + uid)).getJSONArray("data").getJSONObject(0);
    }

    /** The headline the code writes: "₹" and total plus bonus with two decimals. */
    private static String headline(JSONObject w) {
        // For example, a total of 100 and a bonus of 25.5 give "₹125.50".
        return "₹" + new DecimalFormat("0.00").format(w.optDouble("total") + w.optDouble("bonus"));
    }

    /** MyBalance opened from Home's balance, as the program opens it, once its figures show. */
    private static MyBalance myBalance() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // txtbal is a static view on Home; clicking it records the start of MyBalance.
        Home.txtbal.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyBalance.class.getName(), next.getComponent().getClassName());
        MyBalance b = Robolectric.buildActivity(MyBalance.class, next).setup().get();
        // twals stays empty until the balance answer arrives, so its text shows the figures have
        // loaded.
        TestSupport.waitUntil("balance", () -> !text(b, R.id.twals).isEmpty());
        return b;
    }

    /** Each row of the list as its texts joined by " | ", every row bound by the list's adapter. */
    private static List<String> rows(RecyclerView list) {
        // The unchecked cast lets createViewHolder and bindViewHolder take the adapter's own
        // holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Every item is bound into a fresh holder, so rows the RecyclerView has not laid out
            // are read too.
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(String.join(" | ", TestSupport.texts(h.itemView)));
        }
        return out;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first; the first match in child order is returned, or null if there is none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void walletTabAndMyBalanceShowTheSplitAndHomeTheTotalPlusBonus() throws Exception {
        JSONObject w = wallet();
        // Expected texts in the order of ids below: headline, bal, win, bonus and total, each with
        // the rupee sign.
        List<String> split = List.of(headline(w), "₹" + w.getString("bal"), "₹" + w.getString("win"), "₹" + w.getString("bonus"), "₹" + w.getString("total"));
        int[] ids = {R.id.ttbls, R.id.addamt, R.id.winamt, R.id.addbonus, R.id.twals};
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_wallet);
        // The wallet tab's view may not exist yet, so null is checked before its text is read.
        TestSupport.waitUntil("wallet tab", () -> home.findViewById(R.id.twals) != null && !text(home, R.id.twals).isEmpty());
        for (int i = 0; i < ids.length; i++) assertEquals(split.get(i), text(home, ids[i]));
        // Home's balance shows the same headline.
        assertEquals(headline(w), Home.txtbal.getText().toString());

        MyBalance b = myBalance();
        for (int i = 0; i < ids.length; i++) assertEquals(split.get(i), text(b, ids[i]));
        // MyBalance's load leaves Home's balance at the same headline.
        assertEquals(headline(w), Home.txtbal.getText().toString());
    }

    @Test
    public void transactionsListCreditsJoinsWinsAndWithdrawals() {
        MyBalance b = myBalance();
        b.findViewById(R.id.txtmytrans).performClick();
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(Transaction_list.class.getName(), next.getComponent().getClassName());
        Transaction_list t = Robolectric.buildActivity(Transaction_list.class, next).setup().get();
        RecyclerView list = t.findViewById(R.id.trans_list);
        TestSupport.waitUntil("transactions", () -> list.getAdapter() != null);
        List<String> rows = rows(list);
        // Row 0 is the header row the adapter binds first.
        assertEquals("Amount | Date | Status", rows.get(0));
        String all = String.join("\n", rows);
        for (String kind : List.of("Deposit (Success)", "Contest Join (Success)", "Winning (Success)", "Withdrawal (Pending)"))
            assertTrue(kind + " in\n" + all, all.contains(kind));
        // A row holds an amount with the rupee sign, a yyyy-MM-dd HH:mm:ss date, and a kind with
        // its status in brackets.
        assertTrue(rows.get(1), rows.get(1).matches("₹[0-9.]+ \\| \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\| .+ \\(.+\\)"));
    }

    /** BalanceAdd opened from MyBalance's Add Cash, as its caller sees it. */
    private static BalanceAdd addCash(MyBalance b) {
        b.findViewById(R.id.btaddcash).performClick();
        IntentForResult started = shadowOf(b).getNextStartedActivityForResult();
        // BalanceAdd is started for a result with request code 2; the paid-payment test hands its
        // result back on the same code.
        assertEquals(2, started.requestCode);
        return Robolectric.buildActivity(BalanceAdd.class, started.intent).setup().get();
    }

    private static IntentForResult pay(BalanceAdd add, String amount) {
        ((EditText) add.findViewById(R.id.edadamt)).setText(amount);
        add.findViewById(R.id.btgopay).performClick();
        IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        // The payment page is started with request code 111; gateway returns its result against
        // the same intent.
        assertEquals(111, started.requestCode);
        return started;
    }

    /**
     * Runs the payment page: once it has loaded its form, the test does what the browser engine
     * does (submits the form to the gateway, then starts loading the page the gateway sends it to)
     * and hands the page's result back to BalanceAdd.
     */
    private static void gateway(BalanceAdd add, IntentForResult started, String sentTo) throws Exception {
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();
        WebView web = w.findViewById(R.id.webview);
        ShadowWebView sw = shadowOf(web);
        // The page writes its form only after a load, so the test waits until loadDataWithBaseURL
        // has been recorded.
        TestSupport.waitUntil("payment form", () -> sw.getLastLoadDataWithBaseURL() != null);
        String page = sw.getLastLoadDataWithBaseURL().data;
        // The form's action attribute is the URL the form would be submitted to.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, action.find());
        StringBuilder form = new StringBuilder();
        Matcher f = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
        while (f.find()) form.append(form.length() > 0 ? "&" : "").append(f.group(1)).append('=').append(URLEncoder.encode(f.group(2), UTF_8));
        post(action.group(1), form.toString());
        // Reports to the page's WebViewClient a start of the URL held in the named extra,
        // redirect_url or cancel_url; no real page is loaded.
        sw.getWebViewClient().onPageStarted(web, started.intent.getStringExtra(sentTo), null);
        TestSupport.waitUntil("payment result", w::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(w).getResultCode());
        shadowOf(add).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(w).getResultIntent());
    }

    @Test
    public void addCashChecksTheAmountAndOpensThePaymentPageWithTheOrder() {
        BalanceAdd add = addCash(myBalance());
        // The amount field starts empty.
        assertEquals("", text(add, R.id.edadamt));
        add.findViewById(R.id.btgopay).performClick();
        assertEquals("Enter amount value...", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edadamt)).setText("0.5");
        add.findViewById(R.id.btgopay).performClick();
        // 0.5 is below the minimum of 1, so no payment page may be the latest start.
        assertEquals("sorry minimum Rs.1", ShadowToast.getTextOfLatestToast());
        IntentForResult last = shadowOf(add).peekNextStartedActivityForResult(); // the latest start, if any
        assertFalse(last != null && last.intent.getComponent().getClassName().equals(WebViewActivity.class.getName()));

        Intent order = pay(add, "50").intent;
        // The order carries exactly ten extras.
        assertEquals(10, order.getExtras().size());
        // Access code, merchant id, currency, amount, billing name and billing country, joined by
        // "|".
        assertEquals("YOUR_ACCESS_CODE|YOUR_MERCHANT_ID|INR|50|Arjun|India", String.join("|", order.getStringExtra("access_code"),
                order.getStringExtra("merchant_id"), order.getStringExtra("currency"), order.getStringExtra("amount"),
                order.getStringExtra("billing_name"), order.getStringExtra("billing_country")));
        // order_id is one to seven digits.
        assertTrue(order.getStringExtra("order_id").matches("\\d{1,7}"));
        // The URLs must end in these backend paths on an .example host, whatever host name
        // precedes them.
        assertTrue(order.getStringExtra("redirect_url").endsWith(".example/MobileApp/pay/ccavResponseHandler.php"));
        assertTrue(order.getStringExtra("cancel_url").endsWith(".example/MobileApp/pay/cancel.php"));
        assertTrue(order.getStringExtra("rsa_key_url").endsWith(".example/MobileApp/pay/GetRSA.php"));
    }

    @Test
    public void unpaidOrCancelledPaymentShowsItsStatusAndLeavesTheBalance() throws Exception {
        String before = headline(wallet());
        BalanceAdd add = addCash(myBalance());
        // Both pages run on the same BalanceAdd: with no payment marked paid, the redirect page
        // reports Declined, and the cancel page reports Cancelled.
        for (String[] page : new String[][]{{"redirect_url", "Transaction Declined!"}, {"cancel_url", "Transaction Cancelled!"}}) {
            gateway(add, pay(add, "50"), page[0]);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            List<String> texts = TestSupport.texts(d.getWindow().getDecorView());
            // The message text begins with a newline and a space and is matched exactly.
            assertTrue(texts.toString(), texts.contains("Payment Message") && texts.contains("\n " + page[1]));
            d.dismiss();
        }
        // A failed payment leaves BalanceAdd open for another try.
        assertFalse(add.isFinishing());
        assertEquals(before, text(myBalance(), R.id.ttbls));
    }

    @Test
    public void paidPaymentCreditsTheAmountAndClosesWithLoad() throws Exception {
        JSONObject w = wallet();
        MyBalance b = myBalance();
        BalanceAdd add = addCash(b);
        // Marks the coming payment as paid in BackendStandIn before the gateway runs.
        BackendStandIn.setPaid(true);
        IntentForResult started = pay(add, "50");
        gateway(add, started, "redirect_url");
        TestSupport.waitUntil("credit", add::isFinishing);
        assertEquals("Balance Added Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(add).getResultCode());
        assertEquals("load", shadowOf(add).getResultIntent().getStringExtra("MESSAGE"));
        // MyBalance receives BalanceAdd's result 2 with MESSAGE load and is then expected to show
        // the new figures.
        shadowOf(b).receiveResult(add.getIntent(), 2, shadowOf(add).getResultIntent());
        // After a credit of 50, bal and total each rise by 50 while bonus stays the same, so the
        // headline rises by 50 too.
        w.put("bal", w.getDouble("bal") + 50).put("total", w.getDouble("total") + 50);
        TestSupport.waitUntil("new balance", () -> text(b, R.id.ttbls).equals(headline(w)));
        // substring(1) drops the rupee sign before the number is parsed.
        assertEquals(w.getDouble("bal"), Double.parseDouble(text(b, R.id.addamt).substring(1)), 0.001);
    }

    /** AddWithdrwal opened from MyBalance's Withdraw once the balance has loaded. */
    private static AddWithdrwal withdraw() throws Exception {
        MyBalance b = myBalance();
        b.findViewById(R.id.txtmywith).performClick();
        Intent next = shadowOf(b).getNextStartedActivity();
        // MyBalance passes the wallet's total as the amt extra.
        assertEquals(wallet().getString("total"), next.getStringExtra("amt"));
        AddWithdrwal w = Robolectric.buildActivity(AddWithdrwal.class, next).setup().get();
        // The withdrawal list is ready once its adapter is set.
        TestSupport.waitUntil("withdrawals", () -> ((RecyclerView) w.findViewById(R.id.with_list)).getAdapter() != null);
        return w;
    }

    /** The pay-in field's pick list, once the saved options have come. */
    private static ListView payIn(AddWithdrwal w) {
        // A one-element array lets the lambda hand the list out.
        ListView[] list = new ListView[1];
        TestSupport.waitUntil("payout options", () -> {
            // If the options have not arrived yet, the pick dialog is empty, so it is dismissed
            // and the click is repeated on the next round.
            w.findViewById(R.id.edpayin).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            list[0] = find(d.getWindow().getDecorView(), ListView.class);
            if (list[0].getCount() > 0) return true;
            d.dismiss();
            return false;
        });
        return list[0];
    }

    private static List<String> items(ListView l) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.getCount(); i++) out.add((String) l.getItemAtPosition(i));
        return out;
    }

    @Test
    public void withdrawalChecksAmountBalanceAndAccount() throws Exception {
        AddWithdrwal w = withdraw();
        EditText amt = w.findViewById(R.id.edadamt1);
        double total = wallet().getDouble("total");
        // Cases in order: empty, below the 200 minimum, half a rupee over the total, and exactly
        // the total, which passes the amount checks and stops at the missing account.
        String[][] cases = {{"", "Enter amount value..."}, {"199", "sorry minimum Rs.200"},
                {String.valueOf(total + 0.5), "Enter Amount is greater than balance amount."}, {String.valueOf(total), "Select Payment Receive Account"}};
        for (String[] c : cases) {
            amt.setText(c[0]);
            w.findViewById(R.id.btgopay1).performClick();
            // The entered amount is the failure message.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withdrawalToASavedAccountIsListedAndLowersTheBalance() throws Exception {
        JSONObject wal = wallet();
        AddWithdrwal w = withdraw();
        ListView options = payIn(w);
        assertEquals(List.of("State Bank(123456789012)", "Google Pay (arjun@okbank)", "Paytm (9876500000)"), items(options));
        // Position 2 picks the third option; the click takes no view here.
        options.performItemClick(null, 2, 2);
        assertEquals("Paytm (9876500000)", text(w, R.id.edpayin));
        // Choosing an option closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView list = w.findViewById(R.id.with_list);
        // The list gets a new adapter when it reloads, so a changed adapter means the new request
        // is listed.
        RecyclerView.Adapter<?> before = list.getAdapter();
        int shown = before.getItemCount();
        ((EditText) w.findViewById(R.id.edadamt1)).setText("300");
        w.findViewById(R.id.btgopay1).performClick();
        TestSupport.waitUntil("request listed", () -> list.getAdapter() != before);
        assertEquals("Request Added Successfully", ShadowToast.getTextOfLatestToast());
        // The amount field is cleared after a successful request.
        assertEquals("", text(w, R.id.edadamt1));
        List<String> rows = rows(list);
        assertEquals("Amount | Date | Status", rows.get(0));
        // One more row than before, the header row counted in both.
        assertEquals(shown + 1, rows.size());
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.matches("₹300 \\| \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\| Pending")));
        // The pending withdrawal already lowers total by 300, so the headline drops by the same
        // amount.
        wal.put("total", wal.getDouble("total") - 300);
        assertEquals(headline(wal), text(myBalance(), R.id.ttbls));
    }

    /** AddBank once the saved details have been written into its form. */
    private static AddBank bankForm(Intent intent) {
        // Only create runs at first, so the watcher is attached before any loaded text can arrive.
        ActivityController<AddBank> c = Robolectric.buildActivity(AddBank.class, intent).create();
        boolean[] loaded = {false};
        ((EditText) c.get().findViewById(R.id.banknm)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Any change to the bank name field marks the saved details as written into the form.
            public void afterTextChanged(Editable s) { loaded[0] = true; }
        });
        // The rest of the lifecycle runs only once the watcher is in place.
        c.start().postCreate(null).resume().visible();
        TestSupport.waitUntil("saved details", () -> loaded[0]);
        return c.get();
    }

    @Test
    public void bankDetailsNeedAPanThenSaveAndLoadAgainAndInTheWithdrawList() throws Exception {
        // Replaces the user that signedIn stored; wallet and the screens read this id from
        // preferences.
        SaveSharedPreference.setUserId(RuntimeEnvironment.getApplication(), "102"); // no saved details yet
        MyBalance b = myBalance();
        b.findViewById(R.id.txtmywithsett).performClick();
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(AddBank.class.getName(), next.getComponent().getClassName());
        AddBank bank = bankForm(next);
        int[] ids = {R.id.banknm, R.id.acno, R.id.ifsc, R.id.gpay, R.id.pan};
        String[] values = {"Union Bank", "998877", "UBIN0005", "meera@ok", "PQRST6789K"};
        // Fills the first four fields and leaves PAN empty.
        for (int i = 0; i < 4; i++) ((EditText) bank.findViewById(ids[i])).setText(values[i]);
        bank.findViewById(R.id.btaddbank).performClick();
        // An empty PAN sets an error on its field and no save starts.
        assertEquals("Enter Valid Pan card Number", ((EditText) bank.findViewById(R.id.pan)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog()); // no "Wait..." of a save

        ((EditText) bank.findViewById(R.id.pan)).setText(values[4]);
        bank.findViewById(R.id.btaddbank).performClick();
        TestSupport.waitUntil("saved", () -> "Updated Successfully !".equals(ShadowToast.getTextOfLatestToast()));

        // A new AddBank with an empty intent must load the saved details again, or bankForm times
        // out.
        AddBank again = bankForm(new Intent());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], text(again, ids[i]));
            // Saved fields are locked from editing; ppay, not filled here, stays editable.
            assertFalse(again.findViewById(ids[i]).isFocusable());
        }
        assertTrue(again.findViewById(R.id.ppay).isFocusable());
        // The withdraw pick list now offers the bank with its account number and the Google Pay id
        // from the saved details.
        assertEquals(List.of("Union Bank(998877)", "Google Pay (meera@ok)"), items(payIn(withdraw())));
    }
}
