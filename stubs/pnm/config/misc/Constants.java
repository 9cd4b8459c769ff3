// Stand-in for the configuration-window engine's constants interface.
package pnm.config.misc;

public interface Constants {
}
