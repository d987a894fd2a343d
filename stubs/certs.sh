#!/bin/bash
# Test certificates for the SEFAZ stand-in (stubs/java/sefaz) and the programs, made with keytool
# Usage: stubs/certs.sh FOLDER (does nothing when the files are already there).
#   ac.p12           test CA, alias ac, password sefaz123
#   sefaz.p12        stand-in server certificate (mdfe.svrs.rs.gov.br, mdfe-homologacao.svrs.rs.gov.br),
#                    alias sefaz, password sefaz123, signed by the CA
#   certificado.pfx  A1 client certificate, alias certificado, password 123456, signed by the CA
#   cte.keystore     trust store with the CA (alias ac), PKCS12 without integrity password: opens with any password
set -e
d=${1:?usage: certs.sh FOLDER}
[ -f "$d/ac.p12" ] && [ -f "$d/sefaz.p12" ] && [ -f "$d/certificado.pfx" ] && [ -f "$d/cte.keystore" ] && exit 0
mkdir -p "$d"
cd "$d"
rm -f ac.p12 sefaz.p12 certificado.pfx cte.keystore
kt="keytool -noprompt -storetype PKCS12"

$kt -genkeypair -alias ac -keyalg RSA -keysize 2048 -validity 3650 -ext bc:c \
    -dname "CN=AC TESTE SEFAZ, O=ICP-Brasil, C=BR" -keystore ac.p12 -storepass sefaz123
$kt -exportcert -rfc -alias ac -keystore ac.p12 -storepass sefaz123 -file ac.pem

# assinar ALIAS STORE PASSWORD EXT...: CA-signed certificate with its chain in the key entry
assinar() {
    local alias=$1 store=$2 senha=$3
    shift 3
    $kt -certreq -alias "$alias" -keystore "$store" -storepass "$senha" -file "$alias.csr"
    $kt -gencert -rfc -alias ac -keystore ac.p12 -storepass sefaz123 -validity 3650 "$@" \
        -infile "$alias.csr" -outfile "$alias.pem"
    $kt -importcert -alias ac -file ac.pem -keystore "$store" -storepass "$senha"
    $kt -importcert -alias "$alias" -file "$alias.pem" -keystore "$store" -storepass "$senha"
    $kt -delete -alias ac -keystore "$store" -storepass "$senha"
    rm -f "$alias.csr" "$alias.pem"
}

$kt -genkeypair -alias sefaz -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=mdfe.svrs.rs.gov.br, O=SEFAZ RS, C=BR" -keystore sefaz.p12 -storepass sefaz123
assinar sefaz sefaz.p12 sefaz123 -ext san=dns:mdfe.svrs.rs.gov.br,dns:mdfe-homologacao.svrs.rs.gov.br

$kt -genkeypair -alias certificado -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=TRANSPORTADORA EXEMPLO LTDA:11222333000181, O=ICP-Brasil, C=BR" \
    -keystore certificado.pfx -storepass 123456
assinar certificado certificado.pfx 123456 -ext ku:c=digitalSignature,keyEncipherment

$kt -importcert -alias ac -file ac.pem -keystore cte.keystore -storepass sefaz123 \
    -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE
rm -f ac.pem
