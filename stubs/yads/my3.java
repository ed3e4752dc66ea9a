package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.my3): not served here. Only SwitchLambda2's default kind names
 * it (as an argument type); it has no members the files call.
 */
public class my3 {
}
