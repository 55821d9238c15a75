/*
 * Checks the local dictionary cache by parsing JSON into the bean types the app receives,
 * inserting each list through its DAO and reading it back through the same DAOs. Every DAO call is
 * wrapped in onWorker, so inserts and queries run off the test thread. Each lambda that only
 * inserts returns null just to fit the value-returning form onWorker takes. The three tests cover
 * flat dictionaries looked up by value, a three-level region tree, and a two-level title tree that
 * is replaced when the same id is inserted again.
 */
package com.talvovel.meeting.database;

import com.alibaba.fastjson.JSON;
import com.talvovel.meeting.MeetingApplication;
import com.talvovel.meeting.bean.dict.DictDataBean;
import com.talvovel.meeting.bean.dict.region.RegionDataBean;
import com.talvovel.meeting.bean.dict.region.RegionProvince;
import com.talvovel.meeting.bean.dict.title.TitleInfoDataBean;
import com.talvovel.meeting.bean.dict.title.TitleLVOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.talvovel.meeting.support.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The dictionary cache: what MainPresenter stores is what the pickers read back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDataBaseTest {
    /**
     * Taken from the application rather than built here, so the tests use the same database
     * instance the application hands out.
     */
    private final AppDataBase db = MeetingApplication.getAppDataBase();

    /**
     * Builds one dictionary entry as JSON with a fixed sort of 1. Id and value are given
     * separately so a test can tell a lookup by value from one by id: entry("s2", label, "2") is
     * found by "2" and not by "s2".
     */
    private static String entry(String id, String label, String value) {
        return "{\"id\":\"" + id + "\",\"label\":\"" + label + "\",\"value\":\"" + value + "\",\"sort\":1}";
    }

    @Test
    public void dictionariesAreStoredAndLookedUpByValue() {
        // fastjson fills DictDataBean from these keys, so dutyDict, educationDict,
        // hotelRoomTypeDict and sexDict must match the bean's properties. A misspelt key would not
        // fill its list, and the insert for it would then have nothing valid to store.
        DictDataBean dict = JSON.parseObject("{"
                + "\"dutyDict\":[" + entry("d1", "主任", "1") + "," + entry("d2", "院长", "2") + "],"
                + "\"educationDict\":[" + entry("e1", "本科", "3") + "],"
                + "\"hotelRoomTypeDict\":[" + entry("h1", "标准间", "1") + "],"
                + "\"sexDict\":[" + entry("s1", "男", "1") + "," + entry("s2", "女", "2") + "]}", DictDataBean.class);
        // All four inserts run in one worker task, so every dictionary is stored before the first
        // query below runs.
        onWorker(() -> {
            db.dutyDao().insertAll(dict.getDutyDict());
            db.educationDao().insertAll(dict.getEducationDict());
            db.hotelDao().insertAll(dict.getHotelRoomTypeDict());
            db.sexDao().insertAll(dict.getSexDict());
            return null;
        });

        // Two duty entries were inserted, so getAll must return exactly both. getDutyById("2")
        // matches the entry whose value is "2", while its id is "d2".
        assertEquals(2, onWorker(() -> db.dutyDao().getAll()).size());
        assertEquals("院长", onWorker(() -> db.dutyDao().getDutyById("2")).getLabel());
        assertEquals("本科", onWorker(() -> db.educationDao().getEducationById("3")).getLabel());
        assertEquals("标准间", onWorker(() -> db.hotelDao().getHotelById("1")).getLabel());
        // The expected string depends on each sex entry printing its label and on getAll returning
        // the two rows in the order they were inserted.
        assertEquals("[男, 女]", onWorker(() -> db.sexDao().getAll()).toString());
        assertEquals("女", onWorker(() -> db.sexDao().getSexById("2")).getLabel());
        // Lookups go by value, not by id.
        assertNull(onWorker(() -> db.sexDao().getSexById("s2")));
    }

    @Test
    public void aProvinceIsReadBackWithItsCitiesAndDistricts() {
        // Two provinces, each nested through childs as province, then city, then district. Only
        // the top-level list is inserted, so the reads below show that the cities and districts
        // are stored and returned together with their province.
        RegionDataBean regions = JSON.parseObject("{\"regionInfos\":["
                + "{\"id\":\"110000\",\"name\":\"北京市\",\"childs\":[{\"id\":\"110100\",\"name\":\"北京市\","
                + "\"childs\":[{\"id\":\"110101\",\"name\":\"东城区\"},{\"id\":\"110102\",\"name\":\"西城区\"}]}]},"
                + "{\"id\":\"320000\",\"name\":\"江苏省\",\"childs\":[{\"id\":\"320100\",\"name\":\"南京市\","
                + "\"childs\":[{\"id\":\"320102\",\"name\":\"玄武区\"}]}]}]}", RegionDataBean.class);
        onWorker(() -> {
            db.regionDao().insertAll(regions.getRegionInfos());
            return null;
        });

        // The list prints the province names, in the order they were inserted here.
        List<RegionProvince> all = onWorker(() -> db.regionDao().getAll());
        assertEquals("[北京市, 江苏省]", all.toString());
        // Follows the first province to its first city, then to that city's two districts.
        assertEquals("[东城区, 西城区]", all.get(0).getChilds().get(0).getChilds().toString());
        // getProvinceById takes the province id string, and the city and the district under it
        // must come back whole, down to the district id.
        RegionProvince jiangsu = onWorker(() -> db.regionDao().getProvinceById("320000"));
        assertEquals("南京市", jiangsu.getChilds().get(0).getName());
        assertEquals("320102", jiangsu.getChilds().get(0).getChilds().get(0).getId());
    }

    @Test
    public void aTitleIsReadBackWithItsLevelTwoTitlesAndReplacedOnReinsert() {
        // One level-one title with two level-two children. renamed keeps id "1" but changes the
        // name and has a single, different child.
        TitleInfoDataBean titles = JSON.parseObject("{\"titlesInfos\":[{\"id\":\"1\",\"name\":\"医师\","
                + "\"childs\":[{\"id\":\"11\",\"name\":\"主治医师\"},{\"id\":\"12\",\"name\":\"主任医师\"}]}]}",
                TitleInfoDataBean.class);
        TitleInfoDataBean renamed = JSON.parseObject("{\"titlesInfos\":[{\"id\":\"1\",\"name\":\"医生\","
                + "\"childs\":[{\"id\":\"13\",\"name\":\"住院医师\"}]}]}", TitleInfoDataBean.class);
        onWorker(() -> {
            db.titleDao().insertAll(titles.getTitlesInfos());
            return null;
        });
        TitleLVOne stored = onWorker(() -> db.titleDao().getTitleById("1"));
        assertEquals("[主治医师, 主任医师]", stored.getChilds().toString());

        // Inserting the same id again must replace the stored title rather than add a second row.
        // That is why getAll still returns one title, carrying the new name and the new children.
        onWorker(() -> {
            db.titleDao().insertAll(renamed.getTitlesInfos());
            return null;
        });
        List<TitleLVOne> all = onWorker(() -> db.titleDao().getAll());
        assertEquals(1, all.size());
        assertEquals("医生", all.get(0).getName());
        // The only child left is "13", so the old children "11" and "12" were dropped along with
        // the old title.
        assertEquals("13", all.get(0).getChilds().get(0).getId());
    }
}
