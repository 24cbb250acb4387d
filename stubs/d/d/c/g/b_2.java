// Stand-in for an unknown library interface known only by its obfuscated name d.d.c.g.b; the one
// implementer (app.module.ApplicationModule) shows it has no abstract members, so it stays empty.
package d.d.c.g;

public interface b_2 {
}
