// Stand-in for an obfuscated support-library class (outside code, no registry serves it): a bare
// type, only used as a map value type by com.mob.tools.log.LogPrinter.
package android.support.v4.media.a;

public class a_2 {
}
