/*
 * Pairs two text lines with a rank and resolves that rank to a medal drawable once, in the
 * constructor, through a switch over the rank constants in ConstantUtil. There are no setters, so
 * from outside the object is read-only. The getters hand back the stored texts, the resolved image
 * id and the rank, and nothing recomputes the image afterwards.
 */
package com.telviza.atflashcard200phrasalverb;

public class MedalObj {
    /**
     * Final, unlike the other fields. It is assigned last in the constructor, after the image
     * lookup has already used the same argument.
     */
    private final int rank;
    private String text1;
    private String text2;
    private int imageId;

    public MedalObj(String text1, String text2, int rank) {
        this.text1 = text1;
        this.text2 = text2;
        // The lookup takes the rank argument directly, so it does not depend on the rank field
        // being assigned first.
        this.imageId = getImageId(rank);
        this.rank = rank;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    /**
     * Returns the resource id picked at construction; no lookup runs on each call.
     */
    public int getImage() {
        return imageId;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Every case returns at once, so nothing falls through and the order of the cases has no
     * effect on the result. Java also requires the ConstantUtil values used as labels to be
     * distinct compile-time constants, so two ranks can never share a case.
     */
    private int getImageId(int x) {
        switch (x) {
            // Private tier: the base rank and its one-, two- and three-star steps map to medal01
            // through medal04.
            case ConstantUtil.RANK_PRIVATE:
                return R.drawable.medal01_private;
            case ConstantUtil.RANK_PRIVATE_1STAR:
                return R.drawable.medal02_private_1star;
            case ConstantUtil.RANK_PRIVATE_2STAR:
                return R.drawable.medal03_private_2star;
            case ConstantUtil.RANK_PRIVATE_3STAR:
                return R.drawable.medal04_private_3star;
            // The lance corporal and corporal tiers each have a base rank plus three star steps,
            // covering medal05 through medal12.
            case ConstantUtil.RANK_LANCE_CORPORAL:
                return R.drawable.medal05_lance_corporal;
            case ConstantUtil.RANK_LANCE_CORPORAL_1STAR:
                return R.drawable.medal06_lance_corporal_1star;
            case ConstantUtil.RANK_LANCE_CORPORAL_2STAR:
                return R.drawable.medal07_lance_corporal_2star;
            case ConstantUtil.RANK_LANCE_CORPORAL_3STAR:
                return R.drawable.medal08_lance_corporal_3star;
            case ConstantUtil.RANK_CORPORAL:
                return R.drawable.medal09_corporal;
            case ConstantUtil.RANK_CORPORAL_1STAR:
                return R.drawable.medal10_corporal_1star;
            case ConstantUtil.RANK_CORPORAL_2STAR:
                return R.drawable.medal11_corporal_2star;
            case ConstantUtil.RANK_CORPORAL_3STAR:
                return R.drawable.medal12_corporal_3star;
            // Sergeant also has three star steps, medal13 to medal16. From staff sergeant on, the
            // enlisted tiers stop at two stars.
            case ConstantUtil.RANK_SERGEANT:
                return R.drawable.medal13_sergeant;
            case ConstantUtil.RANK_SERGEANT_1STAR:
                return R.drawable.medal14_sergeant_1star;
            case ConstantUtil.RANK_SERGEANT_2STAR:
                return R.drawable.medal15_sergeant_2star;
            case ConstantUtil.RANK_SERGEANT_3STAR:
                return R.drawable.medal16_sergeant_3star;
            // Staff, gunnery, master and first sergeant each map a base rank and two star steps to
            // consecutive medals, medal17 through medal28.
            case ConstantUtil.RANK_STAFF_SERGEANT:
                return R.drawable.medal17_staff_sergeant;
            case ConstantUtil.RANK_STAFF_SERGEANT_1STAR:
                return R.drawable.medal18_staff_sergeant_1star;
            case ConstantUtil.RANK_STAFF_SERGEANT_2STAR:
                return R.drawable.medal19_staff_sergeant_2star;
            case ConstantUtil.RANK_GUNNERY_SERGEANT:
                return R.drawable.medal20_gunnery_sergeant;
            case ConstantUtil.RANK_GUNNERY_SERGEANT_1STAR:
                return R.drawable.medal21_gunnery_sergeant_1star;
            case ConstantUtil.RANK_GUNNERY_SERGEANT_2STAR:
                return R.drawable.medal22_gunnery_sergeant_2star;
            case ConstantUtil.RANK_MASTER_SERGEANT:
                return R.drawable.medal23_master_sergeant;
            case ConstantUtil.RANK_MASTER_SERGEANT_1STAR:
                return R.drawable.medal24_master_sergeant_1star;
            case ConstantUtil.RANK_MASTER_SERGEANT_2STAR:
                return R.drawable.medal25_master_sergeant_2star;
            case ConstantUtil.RANK_FIRST_SERGEANT:
                return R.drawable.medal26_first_sergeant;
            case ConstantUtil.RANK_FIRST_SERGEANT_1STAR:
                return R.drawable.medal27_first_sergeant_1star;
            case ConstantUtil.RANK_FIRST_SERGEANT_2STAR:
                return R.drawable.medal28_first_sergeant_2star;
            // Sergeant major and the mastery rank follow the same base-plus-two-stars pattern,
            // ending at medal34.
            case ConstantUtil.RANK_SERGEANT_MAJOR:
                return R.drawable.medal29_sergeant_major;
            case ConstantUtil.RANK_SERGEANT_MAJOR_1STAR:
                return R.drawable.medal30_sergeant_major_1star;
            case ConstantUtil.RANK_SERGEANT_MAJOR_2STAR:
                return R.drawable.medal31_sergeant_major_2star;
            case ConstantUtil.RANK_SERGEANT_MASTERY_OF_MARINE_CORP:
                return R.drawable.medal32_sergeant_mastery_of_marine_corp;
            case ConstantUtil.RANK_SERGEANT_MASTERY_OF_MARINE_CORP_1STAR:
                return R.drawable.medal33_sergeant_mastery_of_marine_corp_1star;
            case ConstantUtil.RANK_SERGEANT_MASTERY_OF_MARINE_CORP_2STAR:
                return R.drawable.medal34_sergeant_mastery_of_marine_corp_2star;
            // The special soldier ranks run from 5th down to 1st, and the medal number rises as
            // the ordinal falls: 5th maps to medal35 and 1st to medal39.
            case ConstantUtil.RANK_SPECIAL_SOLDIER_5TH:
                return R.drawable.medal35_5rd_special_sodier;
            case ConstantUtil.RANK_SPECIAL_SOLDIER_4TH:
                return R.drawable.medal36_4th_special_sodier;
            case ConstantUtil.RANK_SPECIAL_SOLDIER_3RD:
                return R.drawable.medal37_3rd_special_sodier;
            case ConstantUtil.RANK_SPECIAL_SOLDIER_2ND:
                return R.drawable.medal38_2nd_special_sodier;
            case ConstantUtil.RANK_SPECIAL_SOLDIER_1ST:
                return R.drawable.medal39_1st_special_sodier;
            // Officer ranks start here. Their medal numbers are not consecutive, so the mapping
            // has to be read case by case rather than computed from an offset. For example,
            // lieutenant colonel is medal44, 3rd colonel is medal45 and 2nd colonel is medal47.
            case ConstantUtil.RANK_LIEUTENANT:
                return R.drawable.medal41_lieutenant;
            case ConstantUtil.RANK_CAPTAIN:
                return R.drawable.medal42_captain;
            case ConstantUtil.RANK_MAJOR:
                return R.drawable.medal43_major;
            case ConstantUtil.RANK_LIEUTENANT_COLONEL:
                return R.drawable.medal44_lieutenant_colonel;
            case ConstantUtil.RANK_3RD_COLONEL:
                return R.drawable.medal45_3rd_rank_colonel;
            case ConstantUtil.RANK_2ND_COLONEL:
                return R.drawable.medal47_2nd_rank_colonel;
            case ConstantUtil.RANK_1ST_COLONEL:
                return R.drawable.medal48_1st_rank_colonel;
            case ConstantUtil.RANK_2ND_RANK_BRIGADIER_COLONEL:
                return R.drawable.medal49_2nd_rank_brigadier_colonel;
            case ConstantUtil.RANK_1ST_RANK_BRIGADIER_COLONEL:
                return R.drawable.medal50_1nd_rank_brigadier_colonel;
            // General ranks: two classes of major general, then lieutenant general, then silver
            // and gold general, covering medal54 to medal58.
            case ConstantUtil.RANK_2ND_CLASS_MAJOR_GENERAL:
                return R.drawable.medal54_2nd_class_major_general;
            case ConstantUtil.RANK_1ST_CLASS_MAJOR_GENERAL:
                return R.drawable.medal55_1st_class_major_general;
            case ConstantUtil.RANK_LIEUTENANT_GENERAL:
                return R.drawable.medal56_lieutenant_general;
            case ConstantUtil.RANK_SILVER_GENERAL:
                return R.drawable.medal57_silver_general;
            case ConstantUtil.RANK_GOLD_GENERAL:
                return R.drawable.medal58_gold_general;
            default:
                return x;
        }
    }
}
