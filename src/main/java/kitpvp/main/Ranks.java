/*
 * Display labels for each rank, a Minecraft color code followed by the name, exposed both as
 * public fields and as matching getters; the fields are not final, so reassigning one changes what
 * its getter returns.
 */
package kitpvp.main;

public class Ranks {
	
	public static String player = "§7PLAYER";
	
	public static String vip = "§aVIP";
	
	public static String elite = "§bELITE";
	
	public static String legend = "§6LEGEND";
	
	public static String tmod = "§dT-MOD";
	
	public static String mod = "§5MOD";

	/**
	 * §o adds italics after the §5 color.
	 */
	public static String modplus = "§5§oMOD+";

	public static String admin = "§cADMIN";
	
	public static String owner = "§4OWNER";
	
	public static String getPLAYER() {
		return Ranks.player;
	}

	public static String getVIP() {
		return vip;
	}

	public static String getELITE() {
		return elite;
	}

	public static String getLEGEND() {
		return legend;
	}

	public static String getTMOD() {
		return tmod;
	}

	public static String getMOD() {
		return mod;
	}
	
	public static String getMODPLUS() {
		return modplus;
	}

	public static String getADMIN() {
		return admin;
	}
	
	public static String getOWNER() {
		return owner;
	}
	
}
