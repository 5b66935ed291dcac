// Stand-in for the language runtime's HTTP callback interface; nothing here makes a request.
package com.RenveRex.PiSG_I15;

/**
 * Declares no methods, unlike the runtime's interface, which requires OnHttpRequestComplete.
 */
interface c_IOnHttpRequestComplete{
}
