// Stand-in for the bank-link SDK com.plaid.link (the served SDK links a bank only through Plaid's own servers; the bank service is not rebuilt): where in the flow the user left.
package com.plaid.link.result;

import java.io.Serializable;

public class LinkExitMetadata implements Serializable {
}
