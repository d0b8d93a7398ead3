/*
 * Shared registry of player-name lists, one per kit, held in public static fields so any class can
 * add, check or remove a name without an instance; nothing here keeps a name out of more than one
 * list.
 */
package kitpvp.main;

import java.util.ArrayList;

public class ArrayLists {
	
	//Names of players per selected kit
	public static ArrayList<String> kit = new ArrayList<String>();
	
	/**
	 * Lookups compare whole names with case-sensitive String.equals.
	 */
	public static ArrayList<String> pvp = new ArrayList<String>();
	
	public static ArrayList<String> antisouper = new ArrayList<String>();
	
	public static ArrayList<String> thor = new ArrayList<String>();
	
	public static ArrayList<String> fisherman = new ArrayList<String>();
	
	public static ArrayList<String> viper = new ArrayList<String>();
	
	public static ArrayList<String> heavy = new ArrayList<String>();
	
	public static ArrayList<String> ninja = new ArrayList<String>();
	
	public static ArrayList<String> kangaroo = new ArrayList<String>();
	
	public static ArrayList<String> launcher = new ArrayList<String>();
	
	public static ArrayList<String> pyro = new ArrayList<String>();
	
	public static ArrayList<String> stomper = new ArrayList<String>();
	
	public static ArrayList<String> mage = new ArrayList<String>();
	
	public static ArrayList<String> snail = new ArrayList<String>();
	
	public static ArrayList<String> phantom = new ArrayList<String>();
	
}
