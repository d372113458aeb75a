// Stand-in for PDFTron's com.pdftron.pdf.ProgressMonitor (PDFTron is not served; see README).
package com.pdftron.pdf;

/**
 * Progress of a long document call. The stand-in's calls run to the end without reporting, and
 * every caller passes null.
 */
public interface ProgressMonitor {
}
