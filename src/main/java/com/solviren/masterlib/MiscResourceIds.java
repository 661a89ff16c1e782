/*
 * Holds int ids sharing the high half 0x7f0d, from 0x7f0d0000 to 0x7f0d000d in the alphabetical
 * order of their names; no field here takes 0x7f0d000b.
 */
package com.solviren.masterlib;

public final class MiscResourceIds
{
	public static final int access_wizard_view_height;
	public static final int adblock_desc_text = 0x7f0d0001;
	public static final int adblock_num_text = 0x7f0d0002;
	public static final int boot_header_main_text = 0x7f0d0003;
	public static final int boot_header_sub_text = 0x7f0d0004;
	/**
	 * The six cpv_default fields take the consecutive values 0x7f0d0005 to 0x7f0d000a; they are
	 * set in the static block, so they are read at run time, not inlined.
	 */
	public static final int cpv_default_anim_duration;
	public static final int cpv_default_anim_steps;
	public static final int cpv_default_anim_swoop_duration;
	public static final int cpv_default_anim_sync_duration;
	public static final int cpv_default_max_progress;
	public static final int cpv_default_progress;
	public static final int opm_result_text = 0x7f0d000c;
	public static final int opm_result_unit_text = 0x7f0d000d;

	static
	{
		access_wizard_view_height = 0x7f0d0000;
		cpv_default_anim_duration = 0x7f0d0005;
		cpv_default_anim_steps = 0x7f0d0006;
		cpv_default_anim_swoop_duration = 0x7f0d0007;
		cpv_default_anim_sync_duration = 0x7f0d0008;
		cpv_default_max_progress = 0x7f0d0009;
		cpv_default_progress = 0x7f0d000a;
	}
}
