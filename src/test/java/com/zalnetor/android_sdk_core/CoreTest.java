/*
 * Checks the core data classes. ProductItem rejects JSON that lacks productName or ProductAmount
 * and leaves the order id and zone null when they are absent. RoleInfo falls back to level 1 and
 * chapter "1" when only roleId is given. A bare AbstractPlatform reports platform 0 and empty SKU
 * strings.
 */
package com.zalnetor.android_sdk_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void productItemNeedsNameAndAmount() throws JSONException {
        for (String bad : new String[] {"{\"ProductAmount\":\"6\"}", "{\"productName\":\"gems\"}", "not json"}) {
            try {
                new ProductItem(bad);
                fail("accepted " + bad);
            } catch (JSONException expected) {
            }
        }
        ProductItem item = new ProductItem("{\"productName\":\"gems\",\"ProductAmount\":\"6\"}");
        assertEquals("6", item.get_amount());
        assertNull(item.get_orderUniqueId());
        assertNull(item.get_ZoneId());
    }

    @Test
    public void roleInfoDefaults() {
        RoleInfo role = new RoleInfo();
        role.Init("{\"roleId\":\"r1\"}");
        assertEquals(1, role.get_roleLevel());
        assertEquals("1", role.get_chapter());

        RoleInfo noId = new RoleInfo();
        // Without roleId the given level and chapter are not taken: level stays 0 and chapter
        // stays null.
        noId.Init("{\"roleLevel\":\"5\",\"chapter\":\"2\"}");
        assertEquals(0, noId.get_roleLevel());
        assertNull(noId.get_chapter());
    }

    @Test
    public void baseDefaults() {
        AbstractPlatform platform = new AbstractPlatform();
        assertEquals(0, platform.getPlatform());
        assertEquals("", platform.getSkuDetailJson("sku"));
        assertEquals("", platform.getPriceProperty("sku"));
    }
}
