/*
 * Fixed list of home-page tabs, each carrying a numeric id, a string code, a Chinese label and a
 * string resource for its title; fromId maps an id back to its constant and codeOf reads that
 * constant's code.
 */
package app.catalog;

import com.solrero.core.R;

public enum BabyStage {

    MY_STAGE_ONE(0, "4040", "备孕", R.string.home_type_d_sa),
    MY_STAGE_TWO(1, "4041", "0至6个月", R.string.home_type_d_sb),
    MY_STAGE_THREE(2, "4042", "7至12个月", R.string.home_type_d_sc),
    MY_STAGE_FOUR(3, "4043", "1至3岁", R.string.home_type_d_sd),
    MY_STAGE_FIVE(4, "4044", "4至6岁", R.string.home_type_d_se),
    MY_STAGE_SIX(5, "4045", "7至12岁", R.string.home_type_d_sf),
    TE_HUI(6, "4094", "淘特惠", R.string.home_type_a),
    YOU_HAO_HUO(7, "4092", "有好货", R.string.home_type_b),
    CHAO_LIU_FAN(8, "4093", "潮流范", R.string.home_type_c),
    MU_YING(-1, "4041", "孕婴童", R.string.home_type_d);

    public int id;

    public String code;

    public String label;

    public int titleResId;

    BabyStage(int id, String code, String label, int titleResId) {
        this.id=id;
        this.code=code;
        this.label=label;
        this.titleResId=titleResId;
    }

    /**
     * Scans values() in declaration order and returns the first id match; any id not listed, such
     * as 42, falls back to MY_STAGE_ONE rather than null.
     */
    public static BabyStage fromId(int id) {
        BabyStage[] types = BabyStage.values();
        for (int i = 0; i < types.length; i++) {
            BabyStage type = types[i];
            if (type.id == id) {
                return type;
            }
        }
        return MY_STAGE_ONE;
    }

    public static String codeOf(int id) {
        return fromId(id).code;
    }
}
