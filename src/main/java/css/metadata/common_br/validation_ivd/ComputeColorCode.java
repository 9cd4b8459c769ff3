package css.metadata.common_br.validation_ivd;

import css.core.util.CssLogger;

/**
 * Computes the colour code shown for a NAC.
 */
public class ComputeColorCode {

    private static final CssLogger LOG = CssLogger.getCssLogger(ComputeColorCode.class);

    /**
     * @param nac
     *            the NAC read from the device, as hex digits
     * @return the NAC's value in decimal; 293 gives 659
     * @throws NumberFormatException
     *             when the NAC is not hex
     */
    public static String computeForRead(String nac) {
        LOG.enter("computeForRead", new Object[] { nac });
        // Hex 293 is 2*256 + 9*16 + 3 = 659. A null or empty NAC, or one past int, throws
        // NumberFormatException; a leading sign is accepted.
        String colorCode = Integer.toString(Integer.parseInt(nac, 16));
        LOG.exit("computeForRead", colorCode);
        return colorCode;
    }
}
