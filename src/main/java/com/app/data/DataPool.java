package com.app.data;

import android.content.Context;

import com.app.model.IdNamePair;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资料选项的id/名称表（省份、收入、学历、职业、兴趣等），用户资料里只存id，显示时按表查名称。
 * 表数据放在同包的datapool.json中，第一次使用时读入。
 */
public class DataPool {

    private static final String DATA_FILE = "datapool.json";

    private static DataPool instance;

    private final Map<String, ArrayList<IdNamePair>> tables = new HashMap<String, ArrayList<IdNamePair>>();

    private DataPool() {
        initData();
    }

    public static synchronized DataPool getInstance() {
        if (instance == null) {
            instance = new DataPool();
        }
        return instance;
    }

    public static DataPool getInstance(Context context) {
        return getInstance();
    }

    /** 切换账号时丢弃，下次使用时重新读入 */
    public static synchronized void clear() {
        instance = null;
    }

    public static void reset() {
        clear();
    }

    /** 读入全部表，已读入时不再重复读 */
    public synchronized void initData() {
        if (!tables.isEmpty()) {
            return;
        }
        InputStream in = DataPool.class.getResourceAsStream(DATA_FILE);
        if (in == null) {
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            JSONObject root = new JSONObject(out.toString("UTF-8"));
            JSONArray names = root.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                String name = names.getString(i);
                JSONArray rows = root.getJSONArray(name);
                ArrayList<IdNamePair> list = new ArrayList<IdNamePair>();
                for (int j = 0; j < rows.length(); j++) {
                    JSONArray row = rows.getJSONArray(j);
                    IdNamePair pair = new IdNamePair();
                    pair.setId(row.getString(0));
                    pair.setName(row.getString(1));
                    list.add(pair);
                }
                tables.put(name, list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 返回表的副本，调用方修改（如勾选）不影响表本身 */
    private ArrayList<IdNamePair> table(String name) {
        initData();
        ArrayList<IdNamePair> list = tables.get(name);
        return list != null ? copy(list) : new ArrayList<IdNamePair>();
    }

    private static ArrayList<IdNamePair> copy(List<IdNamePair> list) {
        ArrayList<IdNamePair> result = new ArrayList<IdNamePair>();
        for (IdNamePair pair : list) {
            IdNamePair item = new IdNamePair();
            item.setId(pair.getId());
            item.setName(pair.getName());
            result.add(item);
        }
        return result;
    }

    // ============================ 按id查名称 ============================

    /** 在表中按id查名称，找不到返回空串 */
    public static String getNameById(List list, Object id) {
        if (list == null || id == null) {
            return "";
        }
        String key = String.valueOf(id);
        for (Object o : list) {
            if (o instanceof IdNamePair) {
                IdNamePair pair = (IdNamePair) o;
                if (key.equals(pair.getId())) {
                    return pair.getName() != null ? pair.getName() : "";
                }
            }
        }
        return "";
    }

    public static String findNameById(List list, Object id) {
        return getNameById(list, id);
    }

    public static String findName(List list, Object id) {
        return getNameById(list, id);
    }

    public static String lookupName(List list, Object id) {
        return getNameById(list, id);
    }

    public static String getName(List list, Object id) {
        return getNameById(list, id);
    }

    public static String getValue(List list, Object id) {
        return getNameById(list, id);
    }

    public static String getValueByKey(List list, Object id) {
        return getNameById(list, id);
    }

    // ============================ 省份 ============================

    public ArrayList<IdNamePair> getProvinceList() {
        return table("province");
    }

    /** 省下的城市（直辖市为区），没有时返回空表 */
    public ArrayList<IdNamePair> getCityList(String provinceId) {
        return table("city" + provinceId);
    }

    /** 城市下的区县，没有时返回空表（数据表只到城市一级） */
    public ArrayList<IdNamePair> getAreaList(String cityId) {
        return table("area" + cityId);
    }

    public ArrayList<IdNamePair> getProvinces() {
        return getProvinceList();
    }

    public ArrayList<IdNamePair> getIdNamePairs() {
        return getProvinceList();
    }

    // ============================ 收入 ============================

    public ArrayList<IdNamePair> getIncomeList() {
        return table("income");
    }

    public ArrayList<IdNamePair> getIncomes() {
        return getIncomeList();
    }

    public ArrayList<IdNamePair> getIncomeType() {
        return getIncomeList();
    }

    // ============================ 学历 ============================

    public ArrayList<IdNamePair> getDiplomaList() {
        return table("diploma");
    }

    public ArrayList<IdNamePair> getDiplomas() {
        return getDiplomaList();
    }

    public ArrayList<IdNamePair> getDiplomaType() {
        return getDiplomaList();
    }

    public ArrayList<IdNamePair> getEducationList() {
        return getDiplomaList();
    }

    // ============================ 职业 ============================

    public ArrayList<IdNamePair> getWorkList() {
        return table("work");
    }

    public ArrayList<IdNamePair> getWorks() {
        return getWorkList();
    }

    public ArrayList<IdNamePair> getWorkType() {
        return getWorkList();
    }

    public ArrayList<IdNamePair> getWorkData() {
        return getWorkList();
    }

    public ArrayList<IdNamePair> getJobList() {
        return getWorkList();
    }

    // ============================ 魅力部位 ============================

    public ArrayList<IdNamePair> getCharmList() {
        return table("charm");
    }

    public ArrayList<IdNamePair> getCharms() {
        return getCharmList();
    }

    public ArrayList<IdNamePair> getCharmType() {
        return getCharmList();
    }

    // ============================ 婚姻状况 ============================

    public ArrayList<IdNamePair> getMaritalStatusList() {
        return table("maritalStatus");
    }

    public ArrayList<IdNamePair> getMaritalStatuses() {
        return getMaritalStatusList();
    }

    public ArrayList<IdNamePair> getMaritalType() {
        return getMaritalStatusList();
    }

    // ============================ 住房情况 ============================

    public ArrayList<IdNamePair> getHouseList() {
        return table("house");
    }

    public ArrayList<IdNamePair> getHouseStatusList() {
        return getHouseList();
    }

    public ArrayList<IdNamePair> getHouseStatuses() {
        return getHouseList();
    }

    public ArrayList<IdNamePair> getHouseType() {
        return getHouseList();
    }

    // ============================ 接受异地恋 ============================

    public ArrayList<IdNamePair> getYiDiLianList() {
        return table("yiDiLian");
    }

    public ArrayList<IdNamePair> getYiDiLians() {
        return getYiDiLianList();
    }

    public ArrayList<IdNamePair> getYiDiLianType() {
        return getYiDiLianList();
    }

    // ============================ 喜欢的异性 ============================

    public ArrayList<IdNamePair> getLikeTypeList() {
        return table("likeType");
    }

    public ArrayList<IdNamePair> getILikeTypes() {
        return getLikeTypeList();
    }

    public ArrayList<IdNamePair> getILikeType() {
        return getLikeTypeList();
    }

    // ============================ 接受亲密行为 ============================

    public ArrayList<IdNamePair> getPremaritalSexList() {
        return table("premaritalSex");
    }

    public ArrayList<IdNamePair> getPremaritalSexes() {
        return getPremaritalSexList();
    }

    public ArrayList<IdNamePair> getPremaritalSexType() {
        return getPremaritalSexList();
    }

    // ============================ 和父母同住 ============================

    public ArrayList<IdNamePair> getParentsLiveWithList() {
        return table("parentsLiveWith");
    }

    public ArrayList<IdNamePair> getParentsLiveWith() {
        return getParentsLiveWithList();
    }

    public ArrayList<IdNamePair> getParentsLiveWithType() {
        return getParentsLiveWithList();
    }

    // ============================ 是否要小孩 ============================

    public ArrayList<IdNamePair> getChildStatusList() {
        return table("childStatus");
    }

    public ArrayList<IdNamePair> getChildStatuses() {
        return getChildStatusList();
    }

    public ArrayList<IdNamePair> getChildType() {
        return getChildStatusList();
    }

    // ============================ 血型、星座 ============================

    public ArrayList<IdNamePair> getBloodTypeList() {
        return table("bloodType");
    }

    public ArrayList<IdNamePair> getBloodTypes() {
        return getBloodTypeList();
    }

    public ArrayList<IdNamePair> getConstellationList() {
        return table("constellation");
    }

    public ArrayList<IdNamePair> getConstellations() {
        return getConstellationList();
    }

    // ============================ 身高 ============================

    public ArrayList<IdNamePair> getStatureList() {
        return table("stature");
    }

    /** 按id取身高 */
    public String getStature(String id) {
        return getNameById(getStatureList(), id);
    }

    // ============================ 兴趣、性格 ============================

    public ArrayList<IdNamePair> getHobbyList() {
        return table("hobby");
    }

    public ArrayList<IdNamePair> getCharacterList() {
        return table("character");
    }

    // ============================ 在意的方面 ============================

    public ArrayList<IdNamePair> getCareAboutTypeList() {
        return table("careAboutType");
    }

    public ArrayList<IdNamePair> getCareAboutTypes() {
        return getCareAboutTypeList();
    }

    /** 某一方面的具体选项，没有时返回null */
    public ArrayList<IdNamePair> getCareAboutOptionList(int type) {
        initData();
        ArrayList<IdNamePair> list = tables.get("careAboutOption" + type);
        return list != null ? copy(list) : null;
    }

    public ArrayList<IdNamePair> getCareAboutOptions(int type) {
        return getCareAboutOptionList(type);
    }

    public ArrayList<IdNamePair> getCareAboutSubTypes(int type) {
        return getCareAboutOptionList(type);
    }
}
