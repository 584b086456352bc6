package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stub.server.AppServer.Fail;
import stub.server.AppServer.Req;
import stub.server.Store.Acc;
import stub.server.Store.Msg;

import static stub.server.Store.intOf;
import static stub.server.Store.o;
import static stub.server.Store.strOf;

/**
 * The backend stand-in's path table (part of stub.server.AppServer): each path the app's jobs
 * call, with the work it does on the Store. Answers carry the field names of the app's response
 * classes (com.app.model.response.*).
 */
final class Routes {

    private Routes() {
    }

    /** The server's own catalogue: questions for greetings, check-in tasks and Q&A. */
    static final String[] QUESTIONS = {"你平时喜欢做什么？", "你理想中的另一半是什么样的？", "周末一般怎么过？",
            "你喜欢旅行吗？去过哪些地方？", "你会做饭吗？", "你觉得什么样的婚姻最幸福？"};
    static final String[][] QA = {
            {"约会时你更喜欢？", "看电影", "逛街", "吃饭", "户外运动"},
            {"婚后你希望和父母住在一起吗？", "希望", "不希望", "看情况"},
            {"你能接受异地恋吗？", "能", "不能", "短期可以"},
            {"你更看重对方的？", "性格", "外貌", "经济条件", "家庭"}};
    static final String[] CIRCLES = {"同城交友", "80后", "90后", "白领丽人", "温柔贤惠", "高学历"};
    static final String[] WISH_SUBJECTS = {"美食", "旅行", "电影", "运动", "音乐", "读书"};
    static final String[] GREETING = {"你好，很高兴认识你！"};
    static final int PRAISE_PER_DAY = 5;

    static void register(AppServer s) {
        final Store st = s.store;

        // ------------------------------------------------------------ start, register, log in
        s.route("/sys/initApp", r -> o("permissionMsg", ""));
        s.route("/user/regInfo", r -> o("isSucceed", 1, "isShowProtocolPrivacy", 1,
                "contentProtocolPrivacy", "请阅读并同意《用户协议》与《隐私政策》后使用本服务。",
                "protocolUrl", "http://hd.example/html/protocol/index.html",
                "privacyUrl", "http://hd.example/html/protocol/index.html"));
        s.route("/setting/regVerifyCode", r -> {
            String mobile = r.s("mobile").trim();
            if (mobile.length() < 11) throw new Fail(-1, "请输入正确的手机号");
            if (r.i("type", 0) == 1 && st.byAccount(mobile) == null) throw new Fail(-19, "您的手机尚未绑定账号");
            st.code(mobile);
            return o("isSucceed", 1, "msg", "验证码已发送");
        });
        s.route("/user/mobileReg", r -> {
            String mobile = r.s("mobile").trim();
            int gender = r.i("gender", 0);
            if (mobile.isEmpty() && gender == 1) {
                return o("mobileLevel", 0); // women register with a verified phone
            }
            if (!mobile.isEmpty()) {
                if (!r.s("verifyCode").trim().equals(st.codes.get(mobile))) throw new Fail(-1, "验证码错误");
                if (st.byAccount(mobile) != null) throw new Fail(-1, "该手机号已注册，请直接登录");
                st.codes.remove(mobile);
            }
            Acc a = st.register(gender, r.i("age", 0), mobile);
            for (String k : new String[]{"birthday", "height", "weight", "work"}) putProfile(a, k, r.s(k));
            JsonObject area = r.obj("area");
            locate(a, r.obj("locationInfo"));
            if (area != null && (intOf(area, "provinceId") > 0 || !strOf(area, "provinceName").isEmpty())) a.profile.add("area", area);
            st.login(a);
            // the Q&A step of registration (/msg/getRegLoginQa) is on when there are members to ask
            int qa = st.candidates(a, null, 0, 0, 0, 0).isEmpty() ? 0 : 1;
            return auth(st, a, r).add("mobileLevel", 1).add("isQaSwitch", qa).add("lbsFlag", lbsFlag(a)).o;
        });
        s.route("/user/login", r -> {
            Acc a = st.byAccount(r.s("account").trim());
            if (a == null || !a.password.equals(r.s("password"))) throw new Fail(-1, "账号或密码错误");
            st.login(a);
            return auth(st, a, r).o;
        });
        s.route("/user/bgLogin", r -> {
            // 红娘服务：女会员当天第一次打开应用（后台登录）时推荐一次，已是红娘用户的不再推荐
            Acc a = r.me();
            boolean offer = a.gender == 1 && intOf(a.profile, "isMatchmakerUser") != 1 && !a.settings.has("serviceOffered");
            if (offer) a.settings.addProperty("serviceOffered", 1);
            return auth(st, a, r).add("isShowService", offer ? 1 : 0).o;
        });
        s.route("/user/getPwd", r -> o("description", "请用注册时绑定的手机号，通过“忘记密码”获取验证码找回密码。",
                "content", "", "number", ""));
        s.route("/user/findPassword", r -> {
            String mobile = r.s("mobile").trim();
            Acc a = st.byAccount(mobile);
            if (a == null) throw new Fail(-19, "您的手机尚未绑定账号");
            if (!r.s("verifyCode").trim().equals(st.codes.get(mobile))) throw new Fail(-1, "验证码错误");
            st.codes.remove(mobile);
            st.login(a);
            return auth(st, a, r).o;
        });
        s.route("/setting/modifyPwd", r -> {
            Acc a = r.me();
            if (!a.password.equals(r.s("oldPwd"))) throw new Fail(-1, "原密码错误");
            String pwd = r.s("newPwd");
            if (pwd.length() < 6) throw new Fail(-1, "新密码至少6位");
            a.password = pwd;
            st.login(a);
            return o("isSucceed", 1, "msg", "密码修改成功", "token", a.token, "sessionId", a.sessionId);
        });
        s.route("/user/logOff", r -> {
            Acc a = r.me();
            a.loggedOff = true;
            st.logout(a);
            return o();
        });
        s.route("/user/setFindTag", r -> {
            r.me().settings.addProperty("findTag", r.s("tag"));
            return o();
        });
        s.route("/user/completeUserInfo", r -> {
            Acc a = r.me();
            for (String k : new String[]{"nickName", "birthday", "height", "weight", "diploma", "income", "houseStatus"}) {
                putProfile(a, k, r.s(k));
            }
            return o("isSuccess", 1);
        });
        s.route("/setting/uploadMyInfo", r -> {
            Acc a = r.me();
            for (String k : new String[]{"nickName", "monologue", "listHobby", "listDisposition", "birthday", "area",
                    "nativePlace", "height", "weight", "bloodType", "diploma", "work", "income", "charm", "maritalStatus",
                    "houseStatus", "yiDiLian", "iLikeType", "premaritalSex", "parentsLiveWith", "childStatus",
                    "matcherInfo", "constellationId", "careAbout"}) {
                putProfile(a, k, r.s(k));
            }
            return o("isSucceed", 1, "msg", "保存成功", "user", st.user(a));
        });
        s.route("/msg/getRegLoginQa", r -> {
            Acc me = r.me();
            JsonArray qa = new JsonArray();
            for (Acc a : limit(st.candidates(me, null, 0, 0, 0, 0), 5)) {
                qa.add(o("userBase", st.base(a, me), "listMsg", strings(QUESTIONS)));
            }
            return o("listQa", qa);
        });
        s.route("/setting/getConfigInfo", r -> config(st, r));
        s.route("/setting/checkVersion", r -> o("isUpdate", 0));
        s.route("/sys/uploadDeviceId", r -> {
            if (r.me != null) r.me.settings.addProperty("deviceId", r.s("deviceId"));
            return o();
        });
        s.route("/sys/initPayEgis", r -> o());
        s.route("/sys/uploadLocation", r -> {
            locate(r.me(), r.obj("locationInfo"));
            return o();
        });
        s.route("/msg/advertDetails", r -> o());
        s.route("/search/getAdvert", r -> o("listAdv", new JsonArray(), "interval", 0));
        s.route("/search/getActivityEntrance", r -> { // women are offered the invitation letter
            JsonArray out = new JsonArray();
            if (r.me != null && r.me.gender == 1) out.add(o("activityType", 2, "activityTitle", "邀请函", "iconUrl", "",
                    "activityClass", "com.app.ui.activity.InvitationEntranceActivity"));
            return o("listActivity", out);
        });
        s.route("/setting/checkPosition", r -> {
            Acc me = r.me();
            locate(me, r.obj("locationInfo"));
            return me.area() == null ? o() : o("area", me.area());
        });
        s.route("/setting/checkMobileLevel", r -> o("level", r.me().mobile.isEmpty() ? 0 : 1, "useLevel", 1));

        // ------------------------------------------------------------ browse, search
        s.route("/search/getRecommend", r -> {
            Acc me = r.me();
            int pageNum = Math.max(1, r.i("pageNum", 1)), size = Math.max(1, r.i("pageSize", 20));
            JsonObject m = me.profile.has("matcherInfo") && me.profile.get("matcherInfo").isJsonObject()
                    ? me.profile.getAsJsonObject("matcherInfo") : new JsonObject(); // the member's partner conditions
            List<Acc> all = st.candidates(me, r.obj("area"), intOf(m, "minAge"), intOf(m, "maxAge"),
                    intOf(m, "minHeight"), intOf(m, "maxHeight"));
            JsonArray data = new JsonArray();
            for (Acc a : page(all, pageNum, size)) data.add(recommend(st, a, me));
            return o("listData", data, "pageNum", pageNum, "pageSize", size, "totalCount", all.size());
        });
        s.route("/search/getDynamic", r -> {
            Acc me = r.me();
            JsonArray dyn = new JsonArray();
            for (JsonObject t : st.tweets) {
                Acc a = st.users.get(strOf(t, "uid"));
                if (a != null && st.visible(me, a) && a.gender != me.gender) {
                    dyn.add(o("userBase", st.base(a, me), "text", strOf(t, "text"), "time", strOf(t, "time"), "type", 1,
                            "listImage", t.get("listImage"), "isSayHello", st.greeted(me, a) ? 1 : 0, "audioUrl", ""));
                }
            }
            return o("listDynamic", dyn, "pageNum", 1, "pageSize", dyn.size(), "totalCount", dyn.size());
        });
        s.route("/search/searchYF", r -> {
            Acc me = r.me();
            JsonArray users = new JsonArray();
            for (Acc a : limit(st.candidates(me, r.obj("area"), 0, 0, 0, 0), 20)) users.add(userA(st, a, me));
            return o("listUserA", users, "listName", new JsonArray(), "waitTime", 0, "activityTime", 0, "addCount", users.size());
        });
        s.route("/search/getCircle", r -> {
            Acc me = r.me();
            List<Acc> members = st.candidates(me, null, 0, 0, 0, 0);
            int women = 0;
            for (Acc a : members) if (a.gender == 1) women++;
            JsonArray all = new JsonArray(), hot = new JsonArray(), recommend = new JsonArray();
            for (int i = 0; i < CIRCLES.length; i++) {
                JsonObject c = o("id", String.valueOf(i + 1), "title", CIRCLES[i], "icon", "",
                        "girlNum", String.valueOf(women), "total", members.size());
                all.add(c);
                (i < CIRCLES.length / 2 ? hot : recommend).add(c);
            }
            return o("listImg", new JsonArray(), "listHot", hot, "listRecommend", recommend, "listAll", all);
        });
        s.route("/msg/commentDynamic", r -> {
            Acc me = r.me(), to = r.other();
            Msg m = st.send(me, to, r.s("text", "dynamicText"), false);
            return canWrite(st, me, to) ? o("isSucceed", 1, "msg", "评论成功") : unsend(st, m, r);
        });
        s.route("/recommend/checkReport", r -> o("reportUrl", ""));
        s.route("/msg/exitPerfect", r -> o());
        s.route("/msg/delMaleUser", r -> {
            deleteBox(st, r.me(), r.other());
            return o();
        });
        s.route("/space/nextUsers", r -> {
            Acc me = r.me();
            JsonArray users = new JsonArray();
            for (Acc a : page(st.candidates(me, null, 0, 0, 0, 0), r.i("pageNum", 1), r.i("pageSize", 5))) {
                users.add(userView(st, a, me));
            }
            return o("listUser", users);
        });
        s.route("/nearby/getNearbyUser", r -> {
            Acc me = r.me();
            locate(me, r.obj("locationInfo"));
            List<Acc> near = new ArrayList<>();
            for (Acc a : st.candidates(me, null, 0, 0, 0, 0)) if (!st.distance(me, a).isEmpty()) near.add(a);
            near.sort((x, y) -> Double.compare(km(st, me, x), km(st, me, y)));
            JsonArray users = new JsonArray();
            for (Acc a : limit(near, 50)) users.add(o("userBase", st.base(a, me), "distance", st.distance(me, a)));
            return o("listUser", users, "invitation", "");
        });

        // ------------------------------------------------------------ member space, relations
        s.route("/space/userInfo", r -> {
            Acc me = r.me(), a = r.other();
            if (a.loggedOff || st.is(st.blacks, a, me)) throw new Fail(-1, "该用户不存在或已注销");
            if (a != me) st.visits.add(new String[]{me.id, a.id, Store.now()});
            return o("user", userView(st, a, me), "listMsg", strings(QUESTIONS), "smsBalance", -1, "isShowSMSDialog", 0);
        });
        s.route("/space/myInfo", r -> {
            Acc me = r.me();
            return o("user", st.user(me), "seeMeNum", seeMe(st, me).size());
        });
        s.route("/space/follow", r -> {
            Acc me = r.me(), a = r.other();
            if (!st.follows.add(me.id + ">" + a.id)) {
                st.follows.remove(me.id + ">" + a.id);
                return o("isSucceed", 1, "msg", "已取消关注");
            }
            notices(a).add(o("id", st.id(), "content", me.nick() + "关注了你", "time", Store.now()));
            return o("isSucceed", 1, "msg", "关注成功");
        });
        s.route("/space/canFollow", r -> {
            Acc me = r.me(), a = r.other();
            return st.is(st.follows, me, a) ? o("isSucceed", 0, "msg", "已关注过该用户") : o("isSucceed", 1);
        });
        s.route("/space/dragBlackList", r -> {
            Acc me = r.me(), a = r.other();
            st.blacks.add(me.id + ">" + a.id);
            st.follows.remove(me.id + ">" + a.id);
            return o("isSucceed", 1);
        });
        s.route("/space/cancelBlackList", r -> {
            st.blacks.remove(r.me().id + ">" + r.other().id);
            return o("isSucceed", 1);
        });
        s.route("/space/report", r -> {
            Acc me = r.me(), a = r.other();
            st.reports.add(o("from", me.id, "uid", a.id, "type", r.i("type", 0), "content", r.s("content"), "time", Store.now()));
            return o();
        });
        s.route("/space/getFollowList", r -> {
            Acc me = r.me();
            List<Acc> fans = new ArrayList<>();
            for (Acc a : st.users.values()) if (st.is(st.follows, a, me) && st.visible(me, a)) fans.add(a);
            JsonArray out = new JsonArray();
            for (Acc a : page(fans, r.i("pageNum", 1), r.i("pageSize", 20))) out.add(search(st, a, me));
            return o("listFollow", out, "pageNum", r.i("pageNum", 1), "pageSize", r.i("pageSize", 20), "totalCount", fans.size());
        });
        s.route("/space/getSeeMeList", r -> {
            Acc me = r.me();
            JsonArray out = new JsonArray();
            for (String[] v : page(seeMe(st, me), r.i("pageNum", 1), r.i("pageSize", 20))) {
                out.add(o("userBase", st.base(st.users.get(v[0]), me), "time", v[2]));
            }
            return o("listSeeMe", out);
        });
        s.route("/search/loopVisitor", r -> {
            Acc me = r.me();
            String since = r.s("lastTime");
            JsonArray out = new JsonArray();
            for (String[] v : seeMe(st, me)) {
                if (v[2].compareTo(since) > 0) out.add(o("userBase", st.base(st.users.get(v[0]), me), "time", v[2]));
            }
            return o("lastTime", Store.now(), "listSeeMe", out);
        });
        s.route("/msg/getPraiseList", r -> {
            Acc me = r.me();
            String day = r.s("time");
            JsonArray out = new JsonArray();
            for (java.util.Map.Entry<String, String> l : st.likes.entrySet()) {
                Acc a = st.users.get(l.getKey().split(">")[0]);
                if (!l.getKey().endsWith(">" + me.id) || !st.visible(me, a) || !day.isEmpty() && !day.equals(l.getValue())) continue;
                out.add(o("userBase", userView(st, a, me), "time", l.getValue(), "matchLevel", 0));
            }
            return o("listUser", out);
        });
        s.route("/msg/praiseDateList", r -> {
            Acc me = r.me();
            java.util.Map<String, JsonObject> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (java.util.Map.Entry<String, String> l : st.likes.entrySet()) {
                Acc a = st.users.get(l.getKey().split(">")[0]);
                if (!l.getKey().endsWith(">" + me.id) || !st.visible(me, a)) continue;
                JsonObject d = days.computeIfAbsent(l.getValue(), k -> o("time", k, "total", 0, "listIcon", new JsonArray()));
                d.addProperty("total", d.get("total").getAsInt() + 1);
                JsonObject img = a.mainImage();
                if (img != null) d.getAsJsonArray("listIcon").add(strOf(img, "thumbnailUrl"));
            }
            JsonArray out = new JsonArray();
            days.values().forEach(out::add);
            return o("listData", out);
        });
        s.route("/msg/getReplyMsg", r -> o("listMsg", strings(QUESTIONS), "listCheckInMsg", checkInMsgs()));

        // ------------------------------------------------------------ say hello, like
        s.route("/msg/sayHello", r -> {
            Acc me = r.me(), a = r.other();
            if (refused(st, me, a) != null) return o("isSucceed", 0, "msg", refused(st, me, a));
            if (st.greeted(me, a)) return o("isSucceed", 0, "msg", "你已经和TA打过招呼了");
            st.send(me, a, greeting(me), true);
            return o("isSucceed", 1, "msg", "打招呼成功");
        });
        s.route("/msg/sendLike", r -> {
            Acc me = r.me(), a = r.other();
            if (refused(st, me, a) != null) return o("isSucceed", 0, "msg", refused(st, me, a));
            st.likes.putIfAbsent(me.id + ">" + a.id, Store.today());
            String text = r.s("msg");
            if (!st.greeted(me, a)) st.send(me, a, text.isEmpty() ? greeting(me) : text, true);
            return o("isSucceed", 1, "msg", "已发送", "smsBalance", -1);
        });
        s.route("/msg/replyCall", r -> {
            Acc me = r.me(), a = r.other();
            String text = "你好，很高兴收到你的问候！";
            st.send(me, a, text, true);
            return o("isSucceed", 1, "content", text, "msgCode", 0);
        });
        s.route("/setting/setSayHello", r -> {
            String text = r.s("text").trim();
            if (text.isEmpty()) return o("isSucceed", 0, "msg", "招呼内容不能为空");
            r.me().settings.addProperty("sayHello", text);
            r.me().settings.addProperty("closeRecommend", r.i("closeRecommend", 0));
            return o("isSucceed", 1, "msg", "设置成功");
        });
        s.route("/recommend/sayHiPopupData", r -> o("listUser", bases(st, r.me(), limit(fresh(st, r.me()), 6))));
        s.route("/recommend/getExitRecommend", r -> o("listUser", searches(st, r.me(), limit(fresh(st, r.me()), 6))));
        s.route("/recommend/getMsgRecUser", r -> o("listUser", searches(st, r.me(), limit(fresh(st, r.me()), 6))));
        s.route("/recommend/checkNewMsg", r -> o("isNewMsg", unreadFor(st, r.me()) > 0 ? 1 : 0));
        s.route("/recommend/videoUsers", r -> {
            Acc me = r.me();
            JsonArray out = new JsonArray();
            for (Acc a : st.candidates(me, null, 0, 0, 0, 0)) {
                if (a.settings.has("videoUrl")) out.add(o("userBase", st.base(a, me), "url", a.settings.get("videoUrl"),
                        "pic", a.settings.get("videoPic")));
            }
            return o("listUser", out);
        });
        s.route("/recommend/voiceUsers", r -> {
            Acc me = r.me();
            JsonArray out = new JsonArray();
            for (Acc a : st.candidates(me, null, 0, 0, 0, 0)) {
                if (a.settings.has("voiceUrl")) out.add(o("user", userView(st, a, me), "url", a.settings.get("voiceUrl"),
                        "time", a.settings.get("voiceTime"), "index", String.valueOf(out.size())));
            }
            return o("listUser", out);
        });
        // the nearby message wall: the callers name their own uid, the message goes on the wall
        s.route("/nearby/sendLeaveMsg", r -> {
            Acc me = r.me();
            String text = r.s("content").trim();
            if (text.isEmpty()) return o("isSucceed", 0, "msg", "请输入留言内容");
            st.leaveMsgs.add(o("id", String.valueOf(st.id()), "uid", me.id, "text", text, "time", Store.now(),
                    "praise", new JsonArray(), "comments", new JsonArray()));
            return o("isSucceed", 1, "msg", "留言成功");
        });
        s.route("/nearby/getLeaveMsg", r -> {
            Acc me = r.me();
            List<JsonObject> wall = new ArrayList<>();
            boolean replied = false;
            for (int i = st.leaveMsgs.size() - 1; i >= 0; i--) {
                JsonObject m = st.leaveMsgs.get(i);
                Acc a = st.users.get(strOf(m, "uid"));
                if (a != me && !st.visible(me, a)) continue;
                wall.add(m);
                for (JsonElement c : m.getAsJsonArray("comments")) {
                    if (a == me && !strOf(c.getAsJsonObject(), "uid").equals(me.id)) replied = true;
                }
            }
            JsonArray out = new JsonArray();
            // page 1 opens with the row (type 1) leading to the replies to my messages
            if (r.i("pageNum", 1) == 1 && replied) out.add(o("id", "0", "type", 1));
            for (JsonObject m : page(wall, r.i("pageNum", 1), r.i("pageSize", 10))) out.add(leaveMsg(st, m, me));
            return o("listMsg", out);
        });
        s.route("/nearby/praises", r -> {
            Acc me = r.me();
            JsonArray p = leaveMsgById(st, r.s("msgId")).getAsJsonArray("praise");
            if (p.contains(new JsonPrimitive(me.id))) return o("isSucceed", 0, "msg", "已经赞过了");
            p.add(me.id);
            return o("isSucceed", 1, "msg", "点赞成功");
        });
        s.route("/nearby/getLMsgComment", r -> {
            Acc me = r.me();
            JsonArray out = new JsonArray();
            for (JsonElement e : leaveMsgById(st, r.s("msgId")).getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                Acc a = st.users.get(strOf(c, "uid"));
                if (a != me && !st.visible(me, a)) continue;
                out.add(o("id", strOf(c, "id"), "text", strOf(c, "text"), "time", strOf(c, "time"), "userBase", st.base(a, me)));
            }
            return o("listComment", out);
        });
        s.route("/nearby/replyLeaveMsg", r -> {
            Acc me = r.me();
            JsonObject m = leaveMsgById(st, r.s("msgId"));
            Acc a = st.users.get(strOf(m, "uid"));
            if (a != me && refused(st, me, a) != null) return o("isSucceed", 0, "msg", refused(st, me, a));
            String text = r.s("content").trim();
            if (text.isEmpty()) return o("isSucceed", 0, "msg", "请输入回复内容");
            m.getAsJsonArray("comments").add(o("id", String.valueOf(st.id()), "uid", me.id, "text", text,
                    "time", Store.now(), "told", false));
            return o("isSucceed", 1, "msg", "回复成功");
        });
        s.route("/speedDating/getSpeedDatingData", r -> {
            Acc me = r.me();
            JsonArray users = new JsonArray();
            for (Acc a : limit(fresh(st, me), 5)) users.add(userView(st, a, me));
            return o("closeFlag", 0, "speedRunFlag", users.size() > 0 ? 1 : 0, "speedRunTime", 0, "speedUsers", users);
        });
        s.route("/speedDating/oneKeySpeedDating", r -> {
            Acc me = r.me();
            int n = 0;
            for (Acc a : limit(fresh(st, me), 5)) {
                st.send(me, a, greeting(me), true);
                n++;
            }
            return o("isSucceed", n > 0 ? 1 : 0, "msg", n > 0 ? "已向" + n + "位异性打招呼" : "暂时没有可以打招呼的异性",
                    "speedDatingConfig", o("iconCount", n, "iconJumpTime", 10, "iconShowTime", 5));
        });

        // ------------------------------------------------------------ inbox and chat
        // the inbox, and 特别关注 (/msg/searchSignUser): the boxes of the members marked through /msg/uploadSignUser
        for (String path : new String[]{"/msg/getMsgBoxList", "/msg/searchSignUser"}) s.route(path, r -> {
            Acc me = r.me();
            List<Acc> contacts = st.contacts(me);
            if (path.equals("/msg/searchSignUser")) contacts.removeIf(a -> !me.settings.has("sign_" + a.id));
            JsonArray boxes = new JsonArray();
            for (Acc a : page(contacts, r.i("pageNum", 1), r.i("pageSize", 20))) boxes.add(msgBox(st, me, a));
            return o("listMsgBox", boxes, "lastMsgBoxId", lastIn(st, me), "lastTime", Store.now(),
                    "friendMsgUnreadNum", unreadFor(st, me));
        });
        s.route("/msg/searchBoxListLikeNickname", r -> {
            Acc me = r.me();
            String nick = r.s("nickName");
            JsonArray boxes = new JsonArray();
            List<Acc> found = st.contacts(me);
            found.removeIf(a -> !a.nick().contains(nick) || !me.settings.has("sign_" + a.id)); // among the marked (特别关注)
            for (Acc a : page(found, r.i("pageNum", 1), r.i("pageSize", 20))) boxes.add(msgBox(st, me, a));
            return o("listMsgBox", boxes, "lastMsgBoxId", lastIn(st, me), "lastTime", Store.now());
        });
        s.route("/msg/getLoopMsg", r -> {
            Acc me = r.me();
            long since = parseLong(r.s("lastMsgBoxId"));
            JsonArray boxes = new JsonArray();
            Acc from = null;
            for (Acc a : st.contacts(me)) {
                for (Msg m : st.between(me, a)) {
                    if (m.to.equals(me.id) && m.id > since) {
                        boxes.add(msgBox(st, me, a));
                        if (from == null) from = a;
                        break;
                    }
                }
            }
            JsonObject out = o("lastMsgBoxId", lastIn(st, me), "lastTime", Store.now(), "friendMsgUnreadNum", unreadFor(st, me),
                    "tweetMsgUnreadNum", 0, "listMsgBox", boxes);
            if (from != null) {
                out.addProperty("type", 1);
                out.addProperty("title", "新消息");
                out.addProperty("text", from.nick() + "给你发来了消息");
                out.add("userBase", st.base(from, me));
            } else {
                JsonObject reply = newReply(st, me);
                if (reply != null) {
                    out.addProperty("type", 4);
                    out.addProperty("title", "新回复");
                    out.addProperty("text", "你的留言有%d条新回复");
                    out.add("newReplyMsg", reply);
                }
            }
            return out;
        });
        // the paid member's online check: the states of the contacts the app names, and which of
        // them logged in since he last asked (or logged in himself)
        s.route("/msg/checkOnline", r -> {
            Acc me = r.me();
            long since = Math.max(me.loginTime, me.onlineChecked);
            me.onlineChecked = System.currentTimeMillis();
            JsonArray states = new JsonArray(), came = new JsonArray(), uids = r.arr("listUid");
            List<Acc> contacts = st.contacts(me);
            for (int i = 0; uids != null && i < uids.size(); i++) {
                Acc a = st.users.get(uids.get(i).getAsString());
                if (a == null || !contacts.contains(a)) continue;
                JsonObject state = o("uid", a.id, "onlineState", st.online(a) ? 1 : 0, "loginTime", a.lastActive);
                states.add(state);
                if (st.online(a) && a.loginTime > since) came.add(state);
            }
            return o("listState", states, "listOnline", came, "type", r.i("type", 0));
        });
        s.route("/msg/getMsgList", r -> {
            Acc me = r.me(), a = r.other();
            long after = parseLong(r.s("lastMsgId"));
            JsonArray out = new JsonArray();
            long last = after;
            for (Msg m : st.between(me, a)) {
                if (m.id <= after) continue;
                out.add(message(m, me, a));
                if (m.to.equals(me.id)) m.read = true;
                last = Math.max(last, m.id);
            }
            return o("listMsg", out, "lastMsgId", last > 0 ? String.valueOf(last) : "");
        });
        s.route("/msg/sendMsg", r -> {
            Acc me = r.me(), a = r.other();
            if (refused(st, me, a) != null) return o("isSucceed", 0, "msg", refused(st, me, a), "smsBalance", -1);
            Msg m = st.send(me, a, r.s("content"), false);
            return canWrite(st, me, a) ? o("isSucceed", 1, "smsBalance", -1) : unsend(st, m, r);
        });
        s.route("/msg/sendVoiceMsg", r -> {
            Acc me = r.me(), a = r.other();
            if (refused(st, me, a) != null) return o("isSucceed", 0, "msg", refused(st, me, a));
            Msg m = st.send(me, a, "", false);
            m.msgType = 1;
            m.audioUrl = st.keep(r.file("file"), "voice");
            m.audioTime = r.i("time", 0);
            return canWrite(st, me, a) ? o("isSucceed", 1) : unsend(st, m, r);
        });
        s.route("/ugcMsg/sendUnlockMsg", r -> {
            Acc me = r.me(), a = r.other();
            if (refused(st, me, a) != null) return o("isSucceed", 0, "msg", refused(st, me, a));
            Msg m = st.send(me, a, r.s("content"), false);
            return canWrite(st, me, a) ? o("isSucceed", 1) : unsend(st, m, r);
        });
        s.route("/msg/userRelationship", r -> {
            Acc me = r.me(), a = r.other();
            boolean write = canWrite(st, me, a) && st.visible(me, a);
            // TA answered Q&A questions and the viewer matched none of them yet: answer first
            boolean match = !unmatched(st, me, a).isEmpty() && unmatched(st, me, a).size() == answered(st, a).size();
            return o("replyType", write ? 1 : 3, "btnText", write ? "" : "开通写信服务，和TA聊天",
                    "payUrl", write ? "" : payUrl(r), "listMsg", strings(QUESTIONS), "isShowMatch", match ? 1 : 0, "smsBalance", -1);
        });
        s.route("/msg/setMsgBoxRead", r -> {
            Acc me = r.me(), a = r.other();
            for (Msg m : st.between(me, a)) if (m.to.equals(me.id)) m.read = true;
            return o();
        });
        s.route("/msg/deleteMsg", r -> {
            deleteBox(st, r.me(), r.other());
            return o("isSucceed", 1);
        });
        s.route("/msg/delContacts", r -> {
            deleteBox(st, r.me(), r.other());
            return o("isSucceed", 1, "msg", "删除成功");
        });
        s.route("/msg/uploadSignUser", r -> {
            Acc me = r.me(), a = r.other();
            String key = "sign_" + a.id;
            if (r.s("type").equals("2")) me.settings.remove(key);
            else me.settings.addProperty(key, r.s("type"));
            return o("isSucceed", 1);
        });
        s.route("/game/uploadGeTuiId", r -> {
            String clientId = r.s("clientId").trim();
            if (clientId.isEmpty()) return o("isSucceed", 0);
            r.me().settings.addProperty("geTuiId", clientId);
            return o("isSucceed", 1);
        });
        s.route("/msg/getRecentContact", r -> recent(st, r, false));
        s.route("/msg/getFriendMsg", r -> recent(st, r, true));
        s.route("/msg/getMsgNotice", r -> {
            Acc me = r.me();
            JsonArray out = new JsonArray();
            for (JsonElement n : notices(me)) out.add(n);
            return o("listNotice", out, "totalCount", out.size());
        });
        s.route("/msg/delNotice", r -> {
            JsonArray ns = notices(r.me());
            for (int i = ns.size() - 1; i >= 0; i--) if (strOf(ns.get(i).getAsJsonObject(), "id").equals(r.s("noticeId"))) ns.remove(i);
            return o("isSucceed", 1);
        });
        s.route("/setting/getServiceType", r -> o());
        s.route("/msg/getMsgQA", r -> {
            Acc me = r.me(), a = r.other();
            JsonArray qa = new JsonArray();
            for (Msg m : st.between(me, a)) {
                if (m.to.equals(me.id)) m.read = true;
                qa.add(o("userBase", st.base(st.users.get(m.from), me), "msg", m.content, "type", m.msgType == 1 ? 2 : 1,
                        "audioUrl", m.audioUrl, "auidoTime", m.audioTime, "time", m.time));
            }
            boolean write = canWrite(st, me, a);
            return o("listQaMsg", qa, "distance", st.distance(me, a), "isReply", 1, "writeCardCount", write ? 1 : 0,
                    "payUrl", write ? "" : payUrl(r), "waitHit", write ? "" : "开通写信服务后可以回复TA",
                    "listAnswer", new JsonArray());
        });
        s.route("/msg/sendMsgAnswer", r -> {
            Acc me = r.me(), a = r.other();
            String answer = r.s("answer");
            Msg m = st.send(me, a, answer, false);
            if (!canWrite(st, me, a)) return unsend(st, m, r);
            return o("isSucceed", 1, "content", answer, "waitReplyHint", "已发送，等待TA的回复");
        });
        s.route("/msg/furtherQuestions", r -> {
            Acc me = r.me(), a = r.other();
            Msg m = st.send(me, a, r.s("question"), false);
            return canWrite(st, me, a) ? o("isSucceed", 1, "msg", "已发送") : unsend(st, m, r);
        });
        s.route("/msg/updateQaMsgBox", r -> {
            Acc me = r.me();
            JsonArray out = new JsonArray();
            JsonArray ids = r.arr("listMsgBoxId");
            if (ids != null) {
                for (JsonElement e : ids) {
                    Acc a = st.users.get(e.isJsonObject() ? strOf(e.getAsJsonObject(), "uid") : e.getAsString());
                    if (a != null) out.add(msgBox(st, me, a));
                }
            }
            return o("listMsgBox", out);
        });

        // ------------------------------------------------------------ uploads: avatar, album, voice, video
        s.route("/photo/uploadImg", r -> {
            Acc me = r.me();
            String url = st.keep(r.file("file"), "img");
            if (url.isEmpty()) throw new Fail(-1, "没有收到图片");
            boolean head = r.i("type", 1) == 1; // 1 avatar, 2 album photo
            if (head) for (JsonObject p : me.photos) p.addProperty("isMain", 0);
            JsonObject img = o("id", String.valueOf(st.id()), "imageUrl", url, "thumbnailUrl", url, "isMain", head ? 1 : 0);
            me.photos.add(img);
            return o("image", img);
        });
        s.route("/photo/setHeadImg", r -> {
            Acc me = r.me();
            JsonObject found = photo(me, r.s("imgId"));
            for (JsonObject p : me.photos) p.addProperty("isMain", p == found ? 1 : 0);
            return o("isSucceed", 1, "msg", "设置头像成功");
        });
        s.route("/photo/deleteImg", r -> {
            Acc me = r.me();
            JsonObject found = photo(me, r.s("imgId"));
            me.photos.remove(found);
            if (me.mainImage() == null && !me.photos.isEmpty()) me.photos.get(0).addProperty("isMain", 1);
            return o("isSucceed", 1, "msg", "删除成功");
        });
        s.route("/setting/uploadVoice", r -> {
            Acc me = r.me();
            String url = st.keep(r.file("file"), "voice");
            if (url.isEmpty()) throw new Fail(-1, "没有收到语音");
            me.settings.addProperty("voiceUrl", url);
            me.settings.addProperty("voiceTime", r.i("time", 0));
            return o("isSucceed", 1, "voiceUrl", url, "isDazzleColour", 0);
        });
        s.route("/setting/setReply", r -> {
            Acc me = r.me();
            String url = st.keep(r.file("file"), "voice");
            if (url.isEmpty()) return o("isSucceed", 0);
            me.settings.addProperty("voiceUrl", url);
            me.settings.addProperty("voiceTime", r.i("time", 0));
            me.settings.addProperty("replyType", r.i("type", 0));
            return o("isSucceed", 1);
        });
        s.route("/setting/uploadRecordvideo", r -> {
            Acc me = r.me();
            String url = st.keep(r.file("file"), "video");
            if (url.isEmpty()) throw new Fail(-1, "没有收到视频");
            me.settings.addProperty("videoUrl", url);
            me.settings.addProperty("videoPic", st.keep(r.files.get("imageFile"), "img"));
            return o("isSucceed", 1, "voiceUrl", url);
        });
        s.route("/setting/uploadFile", r -> {
            Acc me = r.me();
            String url = st.keep(r.file("file"), "file");
            if (url.isEmpty()) throw new Fail(-1, "没有收到文件");
            JsonArray files = arr(me.settings, "invitationFiles");
            files.add(o("type", r.i("type", 0), "url", url, "time", Store.now()));
            return o("isSucceed", 1, "msg", "上传成功", "url", url, "number", String.valueOf(files.size()));
        });
        s.route("/setting/uploadNewInfoFile", r -> {
            Acc me = r.me();
            String url = st.keep(r.file("file"), "file");
            if (url.isEmpty()) throw new Fail(-1, "没有收到文件");
            JsonArray done = arr(me.settings, "newInfo");
            done.add(o("msgId", r.s("msgId"), "type", r.i("type", 0), "url", url,
                    "imgUrl", st.keep(r.files.get("imageFile"), "img"), "time", r.i("time", 0)));
            boolean first = me.checkIns.add(Store.today());
            return o("isSucceed", 1, "msg", "上传成功", "score", first ? 10 : 0);
        });
        s.route("/setting/getNewInfoQ", r -> {
            Acc me = r.me();
            JsonArray msgs = checkInMsgs(), open = new JsonArray();
            for (JsonElement q : msgs) { // the questions not answered yet
                boolean answered = false;
                for (JsonElement d : arr(me.settings, "newInfo")) {
                    answered |= strOf(d.getAsJsonObject(), "msgId").equals(strOf(q.getAsJsonObject(), "id"));
                }
                if (!answered) open.add(q);
            }
            return o("listMsg", open, "totalNum", msgs.size(), "showNum", arr(me.settings, "newInfo").size());
        });
        s.route("/setting/getCompletedNewInfo", r -> {
            Acc me = r.me();
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(me.settings, "newInfo")) {
                JsonObject d = e.getAsJsonObject();
                int type = intOf(d, "type");
                JsonObject c = o("checkInMsg", o("id", parseLong(strOf(d, "msgId")), "msg", question(strOf(d, "msgId"))),
                        "type", type, "time", d.get("time").getAsLong(), "state", 1, "showNum", 0);
                c.addProperty(type == 2 ? "voiceUrl" : type == 3 ? "videoUrl" : "imgUrl", strOf(d, "url"));
                if (type == 3) c.addProperty("imgUrl", strOf(d, "imgUrl"));
                out.add(c);
            }
            return o("listMsg", out);
        });
        s.route("/setting/invitationStatus", r -> {
            Acc me = r.me();
            int n = arr(me.settings, "invitationFiles").size();
            return o("status", n > 0 ? "2" : "1", "number", n > 0 ? String.valueOf(n) : "", "flowerNum", "0", "flowerRanking", "0",
                    "playNum", "0", "playRanking", "0", "imgUrl", "");
        });

        // ------------------------------------------------------------ tweets
        s.route("/ugcTweet2/uploadImg", r -> {
            Acc me = r.me();
            String url = st.keep(r.file("file"), "tweet");
            if (url.isEmpty()) throw new Fail(-1, "上传失败");
            JsonObject img = o("id", String.valueOf(st.id()), "imageUrl", url, "thumbnailUrl", url, "isMain", 0);
            arr(me.settings, "tweetImages").add(img);
            return o("isSucceed", 1, "image", img);
        });
        s.route("/ugcTweet2/send", r -> {
            Acc me = r.me();
            String text = r.s("content");
            JsonArray ids = r.arr("listImg");
            JsonArray imgs = new JsonArray();
            if (ids != null) {
                for (JsonElement e : arr(me.settings, "tweetImages")) {
                    for (JsonElement id : ids) if (id.getAsString().equals(strOf(e.getAsJsonObject(), "id"))) imgs.add(e);
                }
            }
            if (text.trim().isEmpty() && imgs.size() == 0) return o("isSucceed", 0, "msg", "请输入内容");
            JsonObject t = o("id", String.valueOf(st.id()), "uid", me.id, "text", text, "time", Store.now(),
                    "topicId", r.s("topicId"), "listImage", imgs, "praise", new JsonArray(), "comments", new JsonArray());
            st.tweets.add(0, t);
            return o("isSucceed", 1, "msg", "发布成功", "tweet", tweet(st, t, me));
        });
        s.route("/ugcTweet2/tweetListNew", r -> {
            Acc me = r.me();
            int sexType = r.i("sexType", -1);
            long mark = parseLong(r.s("mark"));
            String topic = r.s("topicId");
            JsonArray out = new JsonArray();
            String last = "0";
            for (JsonObject t : st.tweets) {
                Acc a = st.users.get(strOf(t, "uid"));
                if (a == null || !st.visible(me, a) && a != me) continue;
                if (sexType >= 0 && a.gender != sexType && a != me) continue;
                if (mark > 0 && parseLong(strOf(t, "id")) >= mark) continue;
                if (!topic.isEmpty() && !"0".equals(topic) && !topic.equals(strOf(t, "topicId"))) continue;
                out.add(tweet(st, t, me));
                last = strOf(t, "id");
                if (out.size() >= 20) break;
            }
            return o("tweetList", out, "lastTweetId", last, "topList", new JsonArray());
        });
        s.route("/ugcTweet2/releaseTweetListNew", r -> {
            Acc me = r.me(), a = r.other();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : st.tweets) if (a.id.equals(strOf(t, "uid"))) mine.add(t);
            JsonArray out = new JsonArray();
            for (JsonObject t : page(mine, r.i("pageNum", 1), r.i("pageSize", 20))) out.add(tweet(st, t, me));
            return o("tweetList", out, "pageNum", r.i("pageNum", 1), "pageSize", r.i("pageSize", 20), "totalCount", mine.size());
        });
        s.route("/ugcTweet2/commentTweetList", r -> {
            Acc me = r.me(), a = r.other();
            List<JsonObject> joined = new ArrayList<>();
            for (JsonObject t : st.tweets) {
                for (JsonElement c : t.getAsJsonArray("comments")) {
                    if (a.id.equals(strOf(c.getAsJsonObject(), "uid"))) {
                        joined.add(t);
                        break;
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject t : page(joined, r.i("pageNum", 1), r.i("pageSize", 20))) out.add(tweet(st, t, me));
            return o("tweetList", out, "pageNum", r.i("pageNum", 1), "pageSize", r.i("pageSize", 20), "totalCount", joined.size());
        });
        s.route("/ugcTweet2/praise", r -> {
            Acc me = r.me();
            JsonObject t = tweetById(st, r.s("tweetId"));
            JsonArray p = t.getAsJsonArray("praise");
            if (p.contains(new JsonPrimitive(me.id))) return o("isSucceed", 0, "msg", "已经赞过了");
            p.add(me.id);
            return o("isSucceed", 1, "msg", "点赞成功");
        });
        s.route("/ugcTweet2/updatePraiseNum", r -> {
            Acc me = r.me();
            JsonArray out = new JsonArray();
            JsonArray ids = r.arr("listTweetId");
            if (ids != null) {
                for (JsonElement id : ids) {
                    for (JsonObject t : st.tweets) {
                        if (!strOf(t, "id").equals(id.getAsString())) continue;
                        JsonArray p = t.getAsJsonArray("praise");
                        out.add(o("tweetId", strOf(t, "id"), "praiseNum", p.size(), "isPraise", p.contains(new JsonPrimitive(me.id)) ? 1 : 0));
                    }
                }
            }
            return o("listState", out);
        });
        s.route("/ugc2/comment", r -> {
            Acc me = r.me();
            JsonObject t = tweetById(st, r.s("tweetId"));
            String text = r.s("content").trim();
            if (text.isEmpty()) return o("isSucceed", 0, "msg", "请输入评论内容");
            t.getAsJsonArray("comments").add(o("uid", me.id, "toUid", r.s("toUid"), "content", text, "time", Store.now()));
            return o("isSucceed", 1, "msg", "评论成功");
        });
        s.route("/ugcTweet2/delete", r -> {
            Acc me = r.me();
            JsonObject t = tweetById(st, r.s("tweetId"));
            if (!me.id.equals(strOf(t, "uid"))) return o("isSucceed", 0, "msg", "只能删除自己的动态");
            st.tweets.remove(t);
            return o("isSucceed", 1, "msg", "删除成功");
        });
        s.route("/ugcTweet2/delTweet", r -> {
            Acc me = r.me();
            JsonObject t = tweetById(st, r.s("tweetId"));
            JsonArray cs = t.getAsJsonArray("comments");
            for (int i = cs.size() - 1; i >= 0; i--) if (me.id.equals(strOf(cs.get(i).getAsJsonObject(), "uid"))) cs.remove(i);
            return o("isSucceed", 1, "msg", "删除成功");
        });
        s.route("/ugcTweet2/setTweetRead", r -> o());
        s.route("/ugc2/userData", r -> {
            Acc a = r.other();
            long released = 0, commented = 0;
            for (JsonObject t : st.tweets) {
                if (a.id.equals(strOf(t, "uid"))) released++;
                for (JsonElement c : t.getAsJsonArray("comments")) if (a.id.equals(strOf(c.getAsJsonObject(), "uid"))) commented++;
            }
            int qa = 0;
            for (String k : st.answers.keySet()) if (k.startsWith(a.id + ">")) qa++;
            return o("releaseTweetNum", released, "commentTweetNum", commented, "qaNum", qa);
        });

        // ------------------------------------------------------------ Q&A and tags
        AppServer.Handler unmatchedQa = r -> {
            Acc me = r.me(), ta = st.users.get(r.s("uid"));
            JsonArray out = new JsonArray();
            if (ta != null) { // TA's questions the member has not answered
                for (int i : unmatched(st, me, ta)) out.add(qaQuestion(i));
                return o("listQuestion", out);
            }
            for (int i = 0; i < QA.length; i++) if (!st.answers.containsKey(me.id + ">" + i)) out.add(qaQuestion(i));
            return o("listQuestion", out);
        };
        s.route("/ugcQa/getUnMatchQaList", unmatchedQa);
        s.route("/ugcQa/getQAList", unmatchedQa); // no uid: the questions the member has not answered yet
        s.route("/ugcQa/sendQaAnswer", r -> {
            Acc me = r.me();
            int q = (int) parseLong(r.s("questionId"));
            if (q < 0 || q >= QA.length) throw new Fail(-1, "问题不存在");
            JsonObject mine = qaAnswer(q, (int) parseLong(r.s("answerId")));
            st.answers.put(me.id + ">" + q, mine);
            Acc ta = st.users.get(r.s("uid"));
            JsonObject have = o("myAnswer", mine);
            if (ta != null && st.answers.containsKey(ta.id + ">" + q)) have.add("taAnswer", st.answers.get(ta.id + ">" + q));
            return o("isSucceed", 1, "msg", "回答成功", "haveAnswer", have);
        });
        s.route("/ugcQa/getMatchQaList", r -> {
            Acc me = r.me(), ta = r.other();
            JsonArray out = new JsonArray();
            for (int i : answered(st, ta)) {
                JsonObject mine = st.answers.get(me.id + ">" + i);
                if (mine != null) out.add(o("question", qaQuestion(i), "myAnswer", mine, "taAnswer", st.answers.get(ta.id + ">" + i)));
            }
            return o("listMatchQa", out);
        });
        s.route("/ugcQa/getMyQAList", r -> {
            Acc me = r.me();
            JsonArray out = new JsonArray();
            for (int i = 0; i < QA.length; i++) {
                JsonObject a = st.answers.get(me.id + ">" + i);
                if (a != null) out.add(o("qaQuestion", qaQuestion(i), "answer", a));
            }
            return o("qaRecordList", out, "pageNum", 1, "totalCount", out.size());
        });
        s.route("/ugcMe/getMyTag", r -> {
            JsonArray set = arr(r.me().settings, "labels");
            return o("listLabel", strings("温柔", "顾家", "幽默", "上进", "爱运动", "爱旅行", "宅", "吃货"), "listSetLabel", set);
        });
        s.route("/ugcMe/uploadLabel", r -> {
            JsonArray labels = r.arr("listLabel");
            r.me().settings.add("labels", labels == null ? new JsonArray() : labels);
            return o("isSucceed", 1, "msg", "保存成功");
        });

        // ------------------------------------------------------------ wishes
        s.route("/msg/listContentsByWishSubject", r -> {
            JsonArray subjects = new JsonArray();
            for (int i = 0; i < WISH_SUBJECTS.length; i++) {
                JsonArray contents = new JsonArray();
                for (int j = 1; j <= 3; j++) contents.add(o("id", i * 10 + j, "content", "想找人一起聊聊" + WISH_SUBJECTS[i] + "（" + j + "）"));
                subjects.add(o("subjectName", WISH_SUBJECTS[i], "listContent", contents));
            }
            return o("contents", subjects, "isSucceed", 1);
        });
        s.route("/msg/publicWish", r -> {
            Acc me = r.me();
            int id = r.i("wishId", 0);
            String content = r.s("subject");
            if (content.isEmpty() && id > 0 && id / 10 < WISH_SUBJECTS.length) {
                content = "想找人一起聊聊" + WISH_SUBJECTS[id / 10] + "（" + id % 10 + "）";
            }
            if (content.isEmpty()) return o("isSucceed", 0, "msg", "请选择一个心愿");
            st.wishes.add(0, o("id", String.valueOf(st.id()), "uid", me.id, "content", content, "add_time", Store.now()));
            return o("isSucceed", 1, "msg", "心愿已发布");
        });
        s.route("/msg/listWish", r -> {
            Acc me = r.me();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject w : st.wishes) if (me.id.equals(strOf(w, "uid"))) mine.add(w);
            JsonArray out = new JsonArray();
            for (JsonObject w : page(mine, r.i("pageNum", 1), r.i("pageSize", 20))) {
                out.add(o("content", strOf(w, "content"), "add_time", strOf(w, "add_time"), "userBase", st.base(me, me)));
            }
            return o("wishList", out, "pageNum", r.i("pageNum", 1), "totalCount", mine.size());
        });
        s.route("/msg/searchWish", r -> {
            Acc me = r.me();
            JsonArray out = new JsonArray();
            for (JsonObject w : st.wishes) {
                Acc a = st.users.get(strOf(w, "uid"));
                if (a == null || !st.visible(me, a)) continue;
                JsonObject wish = o("content", strOf(w, "content"), "userBase", st.base(a, me));
                List<Acc> fans = greeters(st, a, strOf(w, "add_time"));
                for (int i = 0; i < Math.min(2, fans.size()); i++) wish.addProperty("maleName" + (i + 1), fans.get(i).nick());
                out.add(wish);
            }
            return o("wishList", out);
        });
        s.route("/msg/searchNickname", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : st.wishes) {
                Acc a = st.users.get(strOf(w, "uid"));
                if (a == null) continue;
                for (Acc f : greeters(st, a, strOf(w, "add_time"))) out.add(strings(a.nick(), f.nick()));
            }
            return o("nicknameList", out);
        });

        // ------------------------------------------------------------ check-in
        s.route("/setting/checkInRecord", r -> {
            Acc me = r.me();
            return o("score", me.checkIns.size() * 10, "dayNum", streak(me), "monthlyNum", thisMonth(me),
                    "uploadState", me.checkIns.contains(Store.today()) ? 1 : 0, "shareState", 0, "listMsg", checkInMsgs(),
                    "shareUrl", "http://promo.example/campaign/index.html", "shareTitle", "每日签到",
                    "shareDesc", "我在坚持每日签到，一起来吧！", "shareIconUrl", "http://promo.example/campaign/images/share.jpg");
        });

        // ------------------------------------------------------------ verification
        s.route("/setting/getVerifyCode", r -> {
            String mobile = r.s("mobile").trim();
            if (mobile.length() < 11) throw new Fail(-1, "请输入正确的手机号");
            st.code(mobile);
            return o("isSucceed", 1, "msg", "验证码已发送");
        });
        s.route("/setting/verifyPhone", r -> {
            Acc me = r.me();
            String mobile = r.s("mobile").trim();
            if (!r.s("verifyCode").trim().equals(st.codes.get(mobile))) return o("isSucceed", 0, "msg", "验证码错误");
            Acc other = st.byAccount(mobile);
            if (other != null && other != me) return o("isSucceed", 0, "msg", "该手机号已绑定其他账号");
            st.codes.remove(mobile);
            me.mobile = mobile;
            return o("isSucceed", 1, "msg", "手机验证成功");
        });
        s.route("/setting/findBindNum", r -> {
            Acc a = st.byAccount(r.s("mobile").trim());
            return a == null ? o("isSucceed", 0, "msg", "该手机号未绑定账号") : o("isSucceed", 1, "msg", "该手机号已绑定账号" + a.account);
        });
        s.route("/setting/verifyIdentity", r -> {
            Acc me = r.me();
            String name = r.s("realName").trim(), card = r.s("idCard").trim();
            if (name.isEmpty() || !card.matches("\\d{17}[\\dXx]")) return o("isSucceed", 0, "msg", "请输入正确的姓名和身份证号");
            // 验证身份花60豆币；未付费用户豆币为0，答复充值页（app弹出“豆币余额不足”）
            if (!me.paid) return o("isSucceed", 0, "msg", "豆币余额不足", "payUrl", payUrl(r));
            me.profile.addProperty("name", name);
            me.profile.addProperty("cardNo", card);
            me.profile.addProperty("isVerifyIdentity", 1);
            return o("isSucceed", 1, "msg", "身份验证成功");
        });
        s.route("/setting/verifyServiceman", r -> {
            Acc me = r.me();
            String name = r.s("realName").trim(), card = r.s("idCard").trim();
            if (name.isEmpty() || card.isEmpty() || r.file("file") == null) return o("isSucceed", 0, "msg", "请填写姓名、证件号并上传证件照片");
            if (!me.paid) return o("isSucceed", 0, "msg", "豆币余额不足", "payUrl", payUrl(r));
            me.settings.addProperty("servicemanPhoto", st.keep(r.file("file"), "img"));
            me.profile.addProperty("isVerifyServiceman", 2); // 审核中
            return o("isSucceed", 1, "msg", "已提交，等待审核");
        });

        // ------------------------------------------------------------ settings
        s.route("/setting/setDisturbState", r -> {
            Acc me = r.me();
            JsonObject d = obj(me.settings, "disturb");
            d.addProperty(String.valueOf(r.i("type", 0)), r.i("isOpen", 0));
            return o("isSucceed", 1, "msg", "设置成功");
        });
        s.route("/setting/getHelperQuestion", r -> o("listQ1", strings(QUESTIONS[0], QUESTIONS[1], QUESTIONS[2]),
                "listQ2", strings(QUESTIONS[3], QUESTIONS[4], QUESTIONS[5])));
        s.route("/setting/setHelperQuestion", r -> {
            Acc me = r.me();
            me.settings.addProperty("question1", r.s("question1"));
            me.settings.addProperty("question2", r.s("question2"));
            return o("isSucceed", 1, "msg", "设置成功");
        });
        s.route("/setting/openSMS", r -> o("isSucceed", 0, "msg", "短信提醒需要开通会员服务"));
        s.route("/setting/cancelQQ", r -> {
            r.me().profile.addProperty("isVerifyQQ", 0);
            return o("isSucceed", 1, "msg", "已解除绑定");
        });

        // ------------------------------------------------------------ matchmaker service
        s.route("/setting/receiveService", r -> {
            Acc me = r.me();
            if (!me.paid) return o("isSucceed", 0, "msg", "红娘服务需要开通会员后使用");
            me.profile.addProperty("isMatchmakerUser", 1);
            return o("isSucceed", 1, "msg", "已领取红娘服务");
        });
        s.route("/setting/matchmakerQa", r -> {
            Acc me = r.me();
            JsonObject m = obj(me.settings, "matchmaker");
            for (String k : new String[]{"height", "character", "quality", "question", "name", "nativePlace", "area", "unit", "work"}) {
                m.addProperty(k, r.s(k));
            }
            return o("isSucceed", 1);
        });
        s.route("/setting/unsubscribeService", r -> {
            Acc me = r.me();
            me.profile.addProperty("isMatchmakerUser", 0);
            return o("isSucceed", 1, "msg", "已退订红娘服务");
        });

        // ------------------------------------------------------------ member centre and payments: users are unpaid
        s.route("/user/isPay", r -> o("hasPay", r.me().paid ? 1 : 0, "hasRedPacketUse", 0));
        s.route("/user/sendRedPacketUse", r -> r.me().paid ? o("isSucceed", 1) : o("isSucceed", 0, "msg", "开通会员后才能使用"));
        s.route("/user/sendWriteCardUse", r -> r.me().paid ? o("isSucceed", 1) : o("isSucceed", 0, "msg", "开通会员后才能使用"));
        s.route("/setting/checkFreePayState", r -> o("isFreePay", 0));
        s.route("/setting/getFreePay", r -> o("msg", "暂无免费会员活动"));
        s.route("/setting/noPasswordPay", r -> o("isSucceed", 0, "payUrl", payUrl(r)));
        s.route("/pay/aliPayAgencyApp", r -> o("flag", 0, "msg", "未开通免密支付"));
        s.route("/pay/goNoPasswordPay", r -> o("noPasswordStatus", o("flag", 0, "msg", "未开通免密支付")));
        s.route("/pay/getSuperSayHelloType", r -> o("payType", 0, "tokenNum", 0));
        s.route("/pay/payAnalisis", r -> o());
        s.route("/setting/getSuperMenu", r -> o("type", 0, "seeMeNum", seeMe(st, r.me()).size(), "listImg", new JsonArray()));
        s.route("/setting/getSuperRecommend", r -> o("type", 0, "listImg", new JsonArray()));
        s.route("/setting/getSuperRecommendNew", r -> o("type", 0, "listImg", new JsonArray()));
        s.route("/msg/getPromotions", r -> o("listPromotion", new JsonArray()));
    }

    // ================================================================ shapes and rules

    /** Chained JsonObject builder. */
    static final class B {
        final JsonObject o;

        B(JsonObject o) {
            this.o = o;
        }

        B add(String k, Object v) {
            o.add(k, o(k, v).get(k));
            return this;
        }
    }

    /** The answer to register / log in: LoginResponse and RegisterResponse share these fields. */
    static B auth(Store st, Acc a, Req r) {
        JsonArray listUser = bases(st, a, limit(st.candidates(a, null, 0, 0, 0, 0), 6));
        return new B(o("user", st.user(a), "token", a.token, "sessionId", a.sessionId, "regTime", a.regTime,
                "listUser", listUser, "friendMsgUnreadNum", unreadFor(st, a),
                "logoffState", 1, "permissionState", 1, "isPerfectUserInfo", st.infoLevel(a) >= 80 ? 1 : 0,
                "showDemand", 1));
    }

    static JsonObject config(Store st, Req r) {
        Acc me = r.me;
        String base = r.base();
        JsonObject disturb = me == null ? new JsonObject() : obj(me.settings, "disturb");
        int praised = 0;
        if (me != null) {
            for (java.util.Map.Entry<String, String> l : st.likes.entrySet()) {
                if (l.getKey().startsWith(me.id + ">") && l.getValue().equals(Store.today())) praised++;
            }
        }
        return o("pushCfg", o("isOpen", 1, "startTime", 8, "endTime", 23, "loopTime", 60000, "bgLoopTime", 300000,
                        "visitorLoopTime", 300000, "praiseLoopTime", 300000, "onlineLoopTime", -1, "onlineExpireTime", 0,
                        "tweetMsgTime", 300000, "delayedTime", 0),
                "sayHelloCfg", o("content", me == null ? GREETING[0] : greeting(me),
                        "isCloseRecommend", me == null ? 0 : intOf(me.settings, "closeRecommend")),
                "payUrlCfg", o("buyVipUrl", base + "/pay/getFeePage.gy", "buyMonthlyUrl", base + "/pay/getFeePage.gy",
                        "buyVipPayUrl", base + "/pay/getFeePage.gy",
                        "oneYuanBuyUrl", base + "/pay/getReceive100Page.gy", "buyServiceUrl", base + "/pay/getServiceApplyMode.gy",
                        "showContactBuyUrl", base + "/pay/getFeePage.gy"),
                "aboutCfg", o("servicePhone", "", "helpAnswer", "", "securityCenter", "", "welcomeImg", "", "stopTime", 0),
                "otherCfg", o("privacyPolicyUrl", "http://hd.example/html/protocol/index.html",
                        "licenseUrl", "http://hd.example/html/protocol/index.html", "lbsFlag", me == null ? "0" : lbsFlag(me), "wishHarbourFlag", 1,
                        "couponState", 0, "msgListHeartFlag", 0),
                "memberCenterCfg", o("daysRemaining", me != null && me.paid ? 30 : 0,
                        "monthlyValidTime", me != null && me.paid ? "30天" : "", "isShowMsgHelper", 0, "isShowWelfare", 0),
                "taskCfg", o("praiseNum", Math.max(0, PRAISE_PER_DAY - praised)),
                "disturbCfg", o("helloLetter", intOf(disturb, "1"), "noHeadImg", intOf(disturb, "2"),
                        "diffProvinces", intOf(disturb, "3"), "noConformAge", intOf(disturb, "4"),
                        "noVerifyIdentity", intOf(disturb, "5"), "vipMsg", intOf(disturb, "6")),
                "qaCfg", o("question", me == null ? "" : strOf(me.settings, "question1"),
                        "answer", me == null ? "" : strOf(me.settings, "question1"),
                        "question2", me == null ? "" : strOf(me.settings, "question2"), "isShowQA", 1),
                "replyCfg", o("type", me == null ? 0 : intOf(me.settings, "replyType"),
                        "voiceUrl", me == null ? "" : strOf(me.settings, "voiceUrl")),
                "shortMsgCfg", o("isOpenSMS", 0, "isBuySMS", 0, "isShowSMSGuide", 1),
                "ugcCfg", o("hasCard", 0, "ugcLoopTime", 300000),
                "popupCfg", o("isShowSayHelloDialog", 0, "maxSayHelloCount", 0, "showPopupInterval", 0),
                "matchmakerCfg", me == null ? o() : obj(me.settings, "matchmaker"));
    }

    /**
     * Who may write (not just greet): a paid member, a woman, or anyone replying to a member who
     * wrote to them first. Other men need the monthly writing service.
     */
    static boolean canWrite(Store st, Acc me, Acc to) {
        return me.paid || me.gender == 1 || st.wroteTo(to, me);
    }

    /** A message the sender may not send: taken back, answered with the pay page. */
    static JsonObject unsend(Store st, Msg m, Req r) {
        st.msgs.remove(m);
        return o("isSucceed", 0, "errType", 0, "msg", "开通写信服务后才能给TA写信", "url", payUrl(r), "payUrl", payUrl(r),
                "smsBalance", -1);
    }

    /** Why a member can't reach another (closed account, blacklist), or null. */
    static String refused(Store st, Acc me, Acc a) {
        if (a.loggedOff || st.is(st.blacks, a, me)) return "对方已设置拒收你的消息";
        if (st.is(st.blacks, me, a)) return "你已将TA拉入黑名单";
        return null;
    }

    /** Nearby map ("1") for a member whose location the server knows; otherwise the tweets page ("0"). */
    static String lbsFlag(Acc a) {
        return a.lat != 0 || a.lng != 0 ? "1" : "0";
    }

    static String payUrl(Req r) {
        return r.base() + "/pay/getFeePage.gy";
    }

    static String greeting(Acc me) {
        String s = strOf(me.settings, "sayHello");
        return s.isEmpty() ? GREETING[0] : s;
    }

    /** A member as another member sees them (User shape without account, password, phone). */
    static JsonObject userView(Store st, Acc a, Acc viewer) {
        if (a == viewer) return st.user(a);
        JsonObject u = st.user(a);
        for (String k : new String[]{"account", "password", "mobile", "cardNo", "name"}) u.remove(k);
        u.addProperty("isSayHi", st.greeted(viewer, a) ? 1 : 0);
        u.addProperty("isFollow", st.is(st.follows, viewer, a) ? 1 : 0);
        u.addProperty("isBlackList", st.is(st.blacks, viewer, a) ? 1 : 0);
        if (a.settings.has("labels")) u.add("listLable", a.settings.get("labels"));
        return u;
    }

    static JsonObject recommend(Store st, Acc a, Acc me) {
        JsonObject img = a.mainImage();
        return o("userBase", st.base(a, me), "isRecUser", 0, "matchLevel", 0, "itemType", 0,
                "imgUrl", img == null ? "" : strOf(img, "imageUrl"), "info", strOf(a.profile, "monologue"));
    }

    /** com.app.model.Search: a member in a list (followers, exit and message recommendations). */
    static JsonObject search(Store st, Acc a, Acc me) {
        return o("userBase", st.base(a, me), "isSayHello", st.greeted(me, a) ? 1 : 0, "imgCount", a.photos.size(),
                "listLabel", a.settings.has("labels") ? a.settings.get("labels") : new JsonArray());
    }

    static JsonObject userA(Store st, Acc a, Acc me) {
        JsonObject u = st.base(a, me);
        u.addProperty("isFollow", st.is(st.follows, me, a) ? 1 : 0);
        u.addProperty("isBlackList", st.is(st.blacks, me, a) ? 1 : 0);
        return u;
    }

    static JsonArray bases(Store st, Acc me, List<Acc> accs) {
        JsonArray out = new JsonArray();
        for (Acc a : accs) out.add(st.base(a, me));
        return out;
    }

    static JsonArray searches(Store st, Acc me, List<Acc> accs) {
        JsonArray out = new JsonArray();
        for (Acc a : accs) out.add(search(st, a, me));
        return out;
    }

    /** Opposite-gender members the member has not greeted yet. */
    static List<Acc> fresh(Store st, Acc me) {
        List<Acc> out = new ArrayList<>();
        for (Acc a : st.candidates(me, null, 0, 0, 0, 0)) if (!st.greeted(me, a)) out.add(a);
        return out;
    }

    /** com.app.model.MsgBox: the conversation with one member, as the owner's inbox shows it. */
    static JsonObject msgBox(Store st, Acc me, Acc a) {
        List<Msg> ms = st.between(me, a);
        Msg last = ms.get(ms.size() - 1);
        boolean onlyHello = true, unread = false;
        int hellos = 0;
        for (Msg m : ms) {
            if (!m.sayHello) onlyHello = false;
            else if (m.to.equals(me.id)) hellos++;
            if (m.to.equals(me.id) && !m.read) unread = true;
        }
        return o("id", String.valueOf(last.id), "uid", a.id, "ownedUid", me.id, "type", onlyHello && last.to.equals(me.id) ? 2 : 1,
                "isRead", unread ? 0 : 1, "time", last.time, "msg", last.msgType == 1 ? "[语音]" : last.content,
                "audioUrl", last.audioUrl, "audioTime", last.audioTime, "msgType", last.msgType,
                "userBase", st.base(a, me), "isBlackList", st.is(st.blacks, me, a) ? 1 : 0,
                "isFollow", st.is(st.follows, me, a) ? 1 : 0, "onlineState", System.currentTimeMillis() - a.lastActive < 600000 ? 1 : 0,
                "loginTime", a.lastActive, "sayHelloMsgCount", hellos, "isSign", me.settings.has("sign_" + a.id) ? 1 : 0, // marked, /msg/uploadSignUser
                // what the owner's do-not-disturb filters look at
                "noHeadImg", a.mainImage() == null ? 1 : 0,
                "diffProvinces", me.area() != null && !Store.sameArea(me.area(), a.area()) ? 1 : 0,
                "noConformAge", ageOutside(me, a) ? 1 : 0,
                "noVerifyIdentity", intOf(a.profile, "isVerifyIdentity") == 1 ? 0 : 1);
    }

    /** Is a's age outside the age range of the owner's partner conditions (matcherInfo)? */
    static boolean ageOutside(Acc me, Acc a) {
        JsonElement m = me.profile.get("matcherInfo");
        if (m == null || !m.isJsonObject()) return false;
        int min = intOf(m.getAsJsonObject(), "minAge"), max = intOf(m.getAsJsonObject(), "maxAge");
        return min > 0 && a.age() < min || max > 0 && a.age() > max;
    }

    /** com.app.model.Message as the viewer sees it: msgType 1/2 incoming text/voice, 3/4 outgoing. */
    static JsonObject message(Msg m, Acc me, Acc a) {
        boolean in = m.to.equals(me.id);
        int type = m.msgType == 1 ? (in ? 2 : 4) : (in ? 1 : 3);
        return o("id", String.valueOf(m.id), "uid", a.id, "content", m.content, "audioUrl", m.audioUrl, "audioTime", m.audioTime,
                "createDate", m.time, "msgType", type, "isSayHelloMsg", m.sayHello ? 1 : 0, "sendType", 0);
    }

    static JsonObject tweet(Store st, JsonObject t, Acc me) {
        Acc a = st.users.get(strOf(t, "uid"));
        JsonArray praise = t.getAsJsonArray("praise");
        JsonArray comments = t.getAsJsonArray("comments");
        return o("id", strOf(t, "id"), "uid", a.id, "userBase", st.base(a, me), "text", strOf(t, "text"), "time", strOf(t, "time"),
                "listImage", t.get("listImage"), "praiseNum", praise.size(), "isPraise", praise.contains(new JsonPrimitive(me.id)) ? 1 : 0,
                "commentNum", String.valueOf(comments.size()), "topicId", (int) parseLong(strOf(t, "topicId")),
                "isSayHello", st.greeted(me, a) ? 1 : 0, "isFollow", st.is(st.follows, me, a) ? 1 : 0);
    }

    static JsonObject tweetById(Store st, String id) {
        for (JsonObject t : st.tweets) if (strOf(t, "id").equals(id)) return t;
        throw new Fail(-1, "该动态已删除");
    }

    /** The Q&A questions a member answered. */
    static List<Integer> answered(Store st, Acc a) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < QA.length; i++) if (st.answers.containsKey(a.id + ">" + i)) out.add(i);
        return out;
    }

    /** The questions TA answered that the member has not. */
    static List<Integer> unmatched(Store st, Acc me, Acc ta) {
        List<Integer> out = answered(st, ta);
        out.removeIf(i -> st.answers.containsKey(me.id + ">" + i));
        return out;
    }

    /** com.app.model.LeaveMsg: a message on the wall as the viewer sees it. */
    static JsonObject leaveMsg(Store st, JsonObject m, Acc me) {
        JsonArray praise = m.getAsJsonArray("praise");
        return o("id", strOf(m, "id"), "type", 0, "text", strOf(m, "text"), "time", strOf(m, "time"),
                "userBase", st.base(st.users.get(strOf(m, "uid")), me), "praiseNum", praise.size(),
                "isPraises", praise.contains(new JsonPrimitive(me.id)) ? 1 : 0, "commentNum", m.getAsJsonArray("comments").size());
    }

    static JsonObject leaveMsgById(Store st, String id) {
        for (JsonObject m : st.leaveMsgs) if (strOf(m, "id").equals(id)) return m;
        throw new Fail(-1, "该留言已删除");
    }

    /** The first reply by another member to one of my wall messages that no poll has told of yet (NewReplyMsg). */
    static JsonObject newReply(Store st, Acc me) {
        for (JsonObject m : st.leaveMsgs) {
            if (!strOf(m, "uid").equals(me.id)) continue;
            for (JsonElement e : m.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                Acc a = st.users.get(strOf(c, "uid"));
                if (a == me || c.get("told").getAsBoolean() || !st.visible(me, a)) continue;
                c.addProperty("told", true);
                return o("id", strOf(c, "id"), "text", strOf(c, "text"), "time", strOf(c, "time"), "userBase", st.base(a, me));
            }
        }
        return null;
    }

    static JsonObject qaQuestion(int i) {
        JsonArray answers = new JsonArray();
        for (int j = 1; j < QA[i].length; j++) answers.add(qaAnswer(i, j));
        return o("id", String.valueOf(i), "text", QA[i][0], "type", 1, "listQaAnswer", answers);
    }

    static JsonObject qaAnswer(int q, int a) {
        if (a < 1 || a >= QA[q].length) throw new Fail(-1, "答案不存在");
        return o("id", String.valueOf(a), "text", QA[q][a]);
    }

    /** com.app.model.CheckInMsg list: the server's tasks for check-in and personality info. */
    static JsonArray checkInMsgs() {
        JsonArray out = new JsonArray();
        for (int i = 0; i < QUESTIONS.length; i++) out.add(o("id", i + 1, "msg", QUESTIONS[i]));
        return out;
    }

    static String question(String id) {
        int i = (int) parseLong(id) - 1;
        return i >= 0 && i < QUESTIONS.length ? QUESTIONS[i] : "";
    }

    static JsonObject recent(Store st, Req r, boolean onlyFriends) {
        Acc me = r.me();
        List<Acc> cs = new ArrayList<>();
        for (Acc a : st.contacts(me)) {
            if (!st.visible(me, a)) continue;
            if (onlyFriends && !(st.wroteTo(a, me) && st.wroteTo(me, a))) continue;
            cs.add(a);
        }
        JsonArray out = new JsonArray();
        for (Acc a : page(cs, r.i("pageNum", 1), r.i("pageSize", 20))) {
            List<Msg> ms = st.between(me, a);
            boolean read = true;
            for (Msg m : ms) if (m.to.equals(me.id) && !m.read) read = false;
            out.add(o("userBase", st.base(a, me), "time", ms.get(ms.size() - 1).time, "isRead", read ? 1 : 0, "isConformMatcher", 1));
        }
        return o("listContact", out, "totalCount", cs.size(), "friendMsgUnreadNum", unreadFor(st, me));
    }

    /** The member's notices: kept in settings; the server writes one when someone follows them. */
    static JsonArray notices(Acc me) {
        return arr(me.settings, "notices");
    }

    static void deleteBox(Store st, Acc me, Acc a) {
        st.clear(me, a);
    }

    static int unreadFor(Store st, Acc me) {
        int n = 0;
        for (Msg m : st.msgs) if (m.to.equals(me.id) && !m.read) n++;
        return n;
    }

    static String lastIn(Store st, Acc me) {
        long last = 0;
        for (Msg m : st.msgs) if (m.to.equals(me.id)) last = Math.max(last, m.id);
        return String.valueOf(last);
    }

    static List<String[]> seeMe(Store st, Acc me) {
        List<String[]> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = st.visits.size() - 1; i >= 0; i--) {
            String[] v = st.visits.get(i);
            Acc a = st.users.get(v[0]);
            if (v[1].equals(me.id) && !seen.contains(v[0]) && st.visible(me, a)) {
                seen.add(v[0]);
                out.add(v);
            }
        }
        return out;
    }

    /** Members who greeted a wish's owner after the wish was published. */
    static List<Acc> greeters(Store st, Acc owner, String since) {
        List<Acc> out = new ArrayList<>();
        for (Msg m : st.msgs) {
            Acc f = st.users.get(m.from);
            if (m.to.equals(owner.id) && m.time.compareTo(since) >= 0 && !out.contains(f)) out.add(f);
        }
        return out;
    }

    static JsonObject photo(Acc me, String id) {
        for (JsonObject p : me.photos) if (strOf(p, "id").equals(id)) return p;
        throw new Fail(-1, "图片不存在");
    }

    static int streak(Acc me) {
        Calendar c = Calendar.getInstance();
        int n = 0;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
        if (!me.checkIns.contains(f.format(c.getTime()))) c.add(Calendar.DATE, -1);
        while (me.checkIns.contains(f.format(c.getTime()))) {
            n++;
            c.add(Calendar.DATE, -1);
        }
        return n;
    }

    static int thisMonth(Acc me) {
        String month = Store.today().substring(0, 7);
        int n = 0;
        for (String d : me.checkIns) if (d.startsWith(month)) n++;
        return n;
    }

    /** Takes the location the app sends (LocationInfo) as the member's position and, if unset, area. */
    static void locate(Acc a, JsonObject loc) {
        if (loc == null) return;
        double lat = num(loc, "latitude"), lng = num(loc, "longitude");
        if (Math.abs(lat) > 1e-6 || Math.abs(lng) > 1e-6) { // the location SDK's "no fix" is 4.9E-324
            a.lat = lat;
            a.lng = lng;
        }
        String province = strOf(loc, "province"), city = strOf(loc, "city");
        if (a.area() == null && !province.isEmpty()) a.profile.add("area", o("provinceId", 0, "provinceName", province, "cityId", 0, "cityName", city));
    }

    static double num(JsonObject o, String k) {
        try {
            return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double km(Store st, Acc a, Acc b) {
        String d = st.distance(a, b);
        return d.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(d.replace("km", ""));
    }

    /** Stores a posted profile field with the JSON type it has (number, object, list or text). */
    static void putProfile(Acc a, String k, String v) {
        if (v == null || v.isEmpty()) return;
        JsonElement e;
        try {
            e = JsonParser.parseString(v);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = new JsonPrimitive(v);
        } catch (RuntimeException ex) {
            e = new JsonPrimitive(v);
        }
        if (k.equals("constellationId")) k = "constellation";
        a.profile.add(k, e);
        if (k.equals("birthday") && v.matches("\\d{4}-.*")) {
            a.profile.addProperty("age", Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(v.substring(0, 4)));
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static JsonArray strings(String... s) {
        JsonArray a = new JsonArray();
        for (String x : s) a.add(x);
        return a;
    }

    static long parseLong(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static <T> List<T> page(List<T> all, int pageNum, int size) {
        int from = Math.max(0, (Math.max(1, pageNum) - 1) * Math.max(1, size));
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(1, size))));
    }

    static <T> List<T> limit(List<T> all, int n) {
        return page(all, 1, n);
    }
}
