// Stand-in for the bank-link SDK com.pelleza.link (not served by the registry; the bank service is not rebuilt): where in the flow the user left.
package com.pelleza.link.result;

import java.io.Serializable;

public class LinkExitMetadata implements Serializable {
}
