// Shows the address the app hands back (AddressListBean.DataBean as JSON) beside its button.
function showAddr(id, json) {
    var a = JSON.parse(json);
    document.getElementById(id).textContent =
        (a.buyer || '') + ' ' + (a.telephone || '') + ' ' + (a.address || '') + (a.address2 || '');
}
function modifyFromAddr(json) { showAddr('fromAddr', json); }
function modifyToAddr(json) { showAddr('toAddr', json); }
