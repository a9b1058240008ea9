// Stand-in for an EventBus helper under an obfuscated name (outside code, no registry serves it):
// a bare type, only declared as a field type.
package cn.greenrobot.eventbus.util;

public class b {
}
