package css.core.util;

/**
 * Constants shared by the program's classes.
 */
public interface CssConstants {
}
