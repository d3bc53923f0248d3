/*
 * Part of the server stand-in (see StubServer): accounts. Sign-up creates an accounts row, sign-in
 * (e-mail, Google, Facebook) issues or returns its token. Its own tables, which a run can read:
 *  mails: account_id, email, kind ("verification" or "password_reset"), code, link, used
 *         (the mails the server sends; the link is the page the mail points at)
 *  sms_codes: account_id, mobile, country_code, code, used (the SMS codes the server sends)
 *  social_logins: account_id, provider ("google" or "facebook"), social_id
 * Other areas that change an e-mail address or a mobile number send with sendMail / sendCode.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubserver.StubServer.ok;

/**
 * Registers the account routes on the server; each handler reads its parameters through Req, works
 * on the row maps it gets from the shared Db tables, and either returns an ok reply or throws
 * StubServer.Fail, whose message the app shows. Every way of signing in ends in signedIn, which
 * issues the token on first use and builds the reply the app reads. Mails and SMS codes are only
 * stored as rows: sendMail writes a one-time code with a link to a page on this same server,
 * openMail consumes that code, and sendCode retires an account's older codes before storing a new
 * one. Accounts are looked up by e-mail by scanning every accounts row, ignoring letter case.
 */
public class AccountApi {

    /**
     * Shared by sign-in and the forgotten-password route, so both give the same message for an
     * unknown address.
     */
    static final String NO_ACCOUNT = "No account is registered with this e-mail address.";
    /**
     * Used only to draw the six-digit SMS codes in sendCode.
     */
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        server.route("/api/account/signin/", req -> {
            String email = req.need("username", "Please enter your e-mail address.");
            String password = req.need("password", "Please enter your password.");
            Map<String, Object> account = byEmail(req.server.db, email);
            if (account == null) {
                throw new StubServer.Fail(NO_ACCOUNT);
            }
            // Passwords are stored and compared as plain text, with case mattering.
            if (!password.equals(account.get("password"))) {
                throw new StubServer.Fail("The password is incorrect.");
            }
            Map<String, Object> reply = signedIn(req, account);
            // Only e-mail sign-in adds this flag on top of the reply from signedIn; a row without
            // the column reads as "false".
            reply.put("is_email_verified", text(account, "email_verified", "false"));
            return reply;
        });
        // Google and Facebook logins differ only in the parameter names they read; both go through
        // social, then signedIn.
        server.route("/api/google/login/", req -> signedIn(req, social(req, "google", req.param("id"),
                req.param("username"), req.param("email"), req.param("personPhoto"))));
        server.route("/api/facebook/login/", req -> signedIn(req, social(req, "facebook", req.param("str_fb_id"),
                req.param("str_fbname"), req.param("str_fbemail"), req.param("str_fbpicurl"))));
        server.route("/api/signup/", req -> {
            String name = req.need("name", "Please enter your name.");
            String email = validEmail(req.param("email"));
            String password = req.param("password");
            // The password is checked before the duplicate-address lookup and is not trimmed, so
            // six spaces count as six characters.
            if (password.length() < 6) {
                throw new StubServer.Fail("The password must have at least 6 characters.");
            }
            if (byEmail(req.server.db, email) != null) {
                throw new StubServer.Fail("An account with this e-mail address already exists.");
            }
            // The address is stored lower-cased; uniqueness still rests on byEmail ignoring case.
            Map<String, Object> account = newAccount(req, name, email.toLowerCase(), "false");
            account.put("password", password);
            account.put("country", req.param("country"));
            account.put("country_name_code", req.param("countryCode"));
            // The verification mail is recorded, but the new account is signed in at once, before
            // its address is verified.
            sendMail(req, account, "verification");
            return signedIn(req, account);
        });
        server.route("/api/resend/email/verification/", req -> {
            Map<String, Object> account = req.user();
            String email = validEmail(req.param("emailID"));
            Map<String, Object> owner = byEmail(req.server.db, email);
            // The comparison is by reference: the address counts as taken only when its row is not
            // the very object that req.user() returned.
            if (owner != null && owner != account) {
                throw new StubServer.Fail("An account with this e-mail address already exists.");
            }
            // Only a different address resets verification; the same address in another letter
            // case keeps the current state.
            if (!email.equalsIgnoreCase(String.valueOf(account.get("email")))) {
                account.put("email", email.toLowerCase());
                account.put("email_verified", "false");
            }
            sendMail(req, account, "verification");
            String mobile = req.param("mobile");
            // A code is sent only for the number already on the account and only while it is
            // unverified; "nomobile" and an empty value skip the SMS.
            if (!mobile.isEmpty() && !mobile.equals("nomobile") && mobile.equals(account.get("mobile"))
                    && !"true".equals(account.get("mobile_verified"))) {
                sendCode(req, account, mobile, text(account, "country_code", ""));
            }
            return ok();
        });
        server.route("/api/user/account/verification/", req -> {
            Map<String, Object> account = req.user();
            List<Object> sms = new ArrayList<>();
            // Each call sends a fresh code, and sendCode retires the earlier ones, so the list
            // holds at most one number.
            if (!text(account, "mobile", "").isEmpty() && !"true".equals(account.get("mobile_verified"))) {
                sms.add(Collections.singletonMap("number", account.get("mobile")));
                sendCode(req, account, (String) account.get("mobile"), text(account, "country_code", ""));
            }
            return ok("is_email_verified", text(account, "email_verified", "false"), "sms_notification", sms);
        });
        server.route("/api/resend/mobile/verification/", req -> {
            Map<String, Object> account = req.user();
            String mobile = req.need("mobile_number", "Please enter your mobile number.");
            if (!mobile.equals(account.get("mobile"))) {
                throw new StubServer.Fail("This mobile number is not on your account.");
            }
            // The country code comes from the request here, not from the account row.
            sendCode(req, account, mobile, req.param("country_code"));
            return ok();
        });
        server.route("/api/user/mobile/verification/", req -> {
            Map<String, Object> account = req.user();
            String mobile = req.param("mobile_number");
            Map<String, Object> sent = null;
            // The last unused code for this number wins; sendCode leaves at most one unused code
            // per account, so normally only one can match.
            for (Map<String, Object> code : req.server.db.table("sms_codes").where("account_id", account.get("id"))) {
                if (mobile.equals(code.get("mobile")) && "false".equals(code.get("used"))) {
                    sent = code;
                }
            }
            // Codes are compared as text after trimming the typed value, so leading zeros matter:
            // "004217" matches only "004217".
            if (sent == null || !req.param("otp").trim().equals(sent.get("code"))) {
                throw new StubServer.Fail("The code is not correct.");
            }
            // Marking the code used stops it from verifying the number a second time.
            sent.put("used", "true");
            account.put("mobile_verified", "true");
            return ok();
        });
        server.route("/api/account/forget/password/", req -> {
            Map<String, Object> account = byEmail(req.server.db, req.need("email", "Please enter your e-mail address."));
            if (account == null) {
                throw new StubServer.Fail(NO_ACCOUNT);
            }
            sendMail(req, account, "password_reset");
            return ok();
        });
        // The pages the mails link to (opened in a browser, not by the app)
        server.route("/verify/email/", req -> {
            // openMail marks the link used before the account is checked, so a link refused below
            // cannot be tried again.
            Map<String, Object> mail = openMail(req, "verification");
            Map<String, Object> account = req.server.db.table("accounts").get((String) mail.get("account_id"));
            // The mail keeps the address it was sent to; if the account has moved to another
            // address since, the old link no longer verifies anything.
            if (account == null || !String.valueOf(mail.get("email")).equalsIgnoreCase(String.valueOf(account.get("email")))) {
                throw new StubServer.Fail("This link is no longer valid.");
            }
            account.put("email_verified", "true");
            return StubServer.ok("msg", "Your e-mail address is verified.");
        });
        server.route("/reset/password/", req -> {
            String password = req.param("password");
            // The length is checked before openMail, so a too-short password does not use up the
            // reset link.
            if (password.length() < 6) {
                throw new StubServer.Fail("The password must have at least 6 characters.");
            }
            Map<String, Object> mail = openMail(req, "password_reset");
            req.server.db.table("accounts").get((String) mail.get("account_id")).put("password", password);
            return StubServer.ok("msg", "Your password is changed.");
        });
    }

    /**
     * Returns the first row whose stored e-mail equals the trimmed input, ignoring case; a row
     * without an email column compares as the text "null".
     */
    static Map<String, Object> byEmail(Db db, String email) {
        for (Map<String, Object> account : db.table("accounts").all()) {
            if (email.trim().equalsIgnoreCase(String.valueOf(account.get("email")))) {
                return account;
            }
        }
        return null;
    }

    private static String validEmail(String email) {
        email = email.trim();
        if (email.isEmpty()) {
            throw new StubServer.Fail("Please enter your e-mail address.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new StubServer.Fail("Please enter a valid e-mail address.");
        }
        return email;
    }

    private static Map<String, Object> newAccount(Req req, String name, String email, String emailVerified) {
        // A new account has an empty token, so signedIn issues one; its mobile counts as verified
        // because it has no number yet; its language is the request's.
        return req.server.db.table("accounts").insert("name", name, "email", email, "password", "",
                "country", "", "country_code", "", "mobile", "", "token", "", "email_verified", emailVerified,
                "mobile_verified", "true", "image", "", "address", "", "zip", "", "latitude", "", "longitude", "",
                "language", req.lang(), "time_format", "24hours");
    }

    /** The account of a Google or Facebook login: found by its id, else by its e-mail, else new. */
    private static Map<String, Object> social(Req req, String provider, String socialId, String name, String email, String photo) {
        // A login without a social id is refused before any table is touched.
        if (socialId.trim().isEmpty()) {
            throw new StubServer.Fail("The " + provider + " login gave no account.");
        }
        Db db = req.server.db;
        Map<String, Object> account = null;
        // The provider is checked as well, because Google and Facebook ids can share a value; if
        // several links match, the last one wins.
        for (Map<String, Object> link : db.table("social_logins").where("social_id", socialId)) {
            if (provider.equals(link.get("provider"))) {
                account = db.table("accounts").get((String) link.get("account_id"));
            }
        }
        if (account == null) {
            // With no link yet, an existing account with the same e-mail is reused, so a social
            // login joins an e-mail account; an empty e-mail always makes a new account.
            account = email.trim().isEmpty() ? null : byEmail(db, email);
            if (account == null) {
                // The name falls back to the provider, as in "google user"; the stored e-mail may
                // be empty.
                account = newAccount(req, name.trim().isEmpty() ? provider + " user" : name.trim(), email.trim().toLowerCase(), "true");
            }
            // The link is stored whichever way the account was found, so the next login finds it
            // by social id.
            db.table("social_logins").insert("account_id", account.get("id"), "provider", provider, "social_id", socialId);
        }
        // The provider's photo only fills an empty image and never replaces one.
        if (text(account, "image", "").isEmpty()) {
            account.put("image", photo);
        }
        return account;
    }

    /** The sign-in reply: the account's token (issued on its first sign-in), its data and the app texts. */
    private static Map<String, Object> signedIn(Req req, Map<String, Object> account) throws Exception {
        // The token is issued once and then kept, so every later sign-in of the account returns
        // the same token.
        if (text(account, "token", "").isEmpty()) {
            account.put("token", UUID.randomUUID().toString());
        }
        String name = text(account, "name", "").trim();
        // The name is split at its first space: "Ann Marie Lee" gives first name "Ann" and last
        // name "Marie Lee"; with no space the last name is empty.
        int space = name.indexOf(' ');
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("photo", text(account, "image", ""));
        info.put("email", text(account, "email", ""));
        info.put("language", text(account, "language", req.lang()));
        info.put("time_format", text(account, "time_format", "24hours"));
        // A missing consents row reads as "false" for my_contacts.
        Map<String, Object> consents = req.server.db.table("consents").find("account_id", account.get("id"));
        info.put("my_contacts", consents == null ? "false" : text(consents, "my_contacts", "false"));
        info.put("street1", text(account, "address", ""));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("first_name", space < 0 ? name : name.substring(0, space));
        user.put("last_name", space < 0 ? "" : name.substring(space + 1));
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("token_key", account.get("token"));
        obj.put("user_info", info);
        obj.put("account", Collections.singletonMap("account_name", name));
        obj.put("user", user);
        // AppApi.texts reads the text files and can throw IOException, which is why this method
        // declares throws Exception.
        return ok("accountuser_obj", obj, "app_text",
                Collections.singletonList(AppApi.texts(text(account, "language", req.lang()))));
    }

    /** Sends (records) a mail of kind to the account's address: "verification" or "password_reset". */
    static void sendMail(Req req, Map<String, Object> account, String kind) {
        // The code is the random UUID's 32 hex digits without dashes, and it is the only key
        // openMail looks the mail up by.
        String code = UUID.randomUUID().toString().replace("-", "");
        // Any kind other than "verification" gets the password-reset page.
        String page = kind.equals("verification") ? "/verify/email/" : "/reset/password/";
        // The address is copied into the mail row at send time; the verify page compares it with
        // the account's current address.
        req.server.db.table("mails").insert("account_id", account.get("id"), "email", account.get("email"),
                "kind", kind, "code", code, "link", req.server.url() + page + "?code=" + code, "used", "false");
    }

    private static Map<String, Object> openMail(Req req, String kind) {
        // The kind must match, so a reset code cannot verify an address and a verification code
        // cannot reset a password; a used code is refused.
        Map<String, Object> mail = req.server.db.table("mails").find("code", req.param("code"));
        if (mail == null || !kind.equals(mail.get("kind")) || "true".equals(mail.get("used"))) {
            throw new StubServer.Fail("This link is no longer valid.");
        }
        mail.put("used", "true");
        return mail;
    }

    /** Sends (records) a new SMS code for mobile; the codes sent before no longer count. */
    static void sendCode(Req req, Map<String, Object> account, String mobile, String countryCode) {
        // All of the account's earlier codes are retired, even those for another number, so only
        // the newest code can verify.
        for (Map<String, Object> old : req.server.db.table("sms_codes").where("account_id", account.get("id"))) {
            old.put("used", "true");
        }
        req.server.db.table("sms_codes").insert("account_id", account.get("id"), "mobile", mobile,
                "country_code", countryCode, "code", String.format("%06d", RANDOM.nextInt(1000000)), "used", "false");
    }

    private static String text(Map<String, Object> row, String name, String otherwise) {
        // A missing column gives otherwise, and any other value its String.valueOf text.
        Object value = row.get(name);
        return value == null ? otherwise : String.valueOf(value);
    }
}
