/*
 * Wraps java.util.logging for the program's classes: each wrapper holds the Logger named after its
 * class, sends entry and exit through entering and exiting, and sends traces, warnings and errors
 * through logp at FINEST, WARNING and SEVERE, with the class name as the source class.
 */
package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The program's logger: a java.util.logging logger per class, with method entry and exit at
 * FINER, traces at FINEST, warnings and errors at WARNING and SEVERE.
 */
public class CssLogger {

    private final Logger m_logger;
    private final String m_className;

    private CssLogger(Class<?> loggedClass) {
        m_className = loggedClass.getName();
        m_logger = Logger.getLogger(m_className);
    }

    /**
     * Each call builds a new wrapper, but Logger.getLogger returns the one Logger kept for that
     * name, so wrappers for the same class share its level and handlers.
     */
    public static CssLogger getCssLogger(Class<?> loggedClass) {
        return new CssLogger(loggedClass);
    }

    public void enter(String methodName) {
        m_logger.entering(m_className, methodName);
    }

    public void enter(String methodName, Object[] params) {
        m_logger.entering(m_className, methodName, params);
    }

    public void exit(String methodName) {
        m_logger.exiting(m_className, methodName);
    }

    public void exit(String methodName, Object result) {
        m_logger.exiting(m_className, methodName, result);
    }

    /**
     * logp is given a null source method, so traces, warnings and errors name the class but no
     * method.
     */
    public void trace(String message) {
        m_logger.logp(Level.FINEST, m_className, null, message);
    }

    public void warn(String message, Throwable thrown) {
        m_logger.logp(Level.WARNING, m_className, null, message, thrown);
    }

    public void error(String message) {
        m_logger.logp(Level.SEVERE, m_className, null, message);
    }

    public void error(String message, Throwable thrown) {
        m_logger.logp(Level.SEVERE, m_className, null, message, thrown);
    }
}
