/*
 * Detection kinds passed to Check.flag; AutoClicker and other have no branch there.
 */
package elsa.utils;

public enum CheckType {
	Speed, Flight, Reach, KB,WaterWalk, KillAura,AutoClicker,other;

}
